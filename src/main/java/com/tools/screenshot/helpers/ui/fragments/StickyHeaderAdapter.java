/*
 * Supplies the sticky category headers for the FAQ list while acting as the outermost link of the
 * FastAdapter chain. It adds no items of its own: its item count is 0 and its other lookups return
 * null or -1, so positions resolve through the getItem inherited from AbstractAdapter. For each
 * position it reports the item's header id and binds a header showing that item's category title.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.IItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.tools.screenshot.R;

import java.util.List;

final class StickyHeaderAdapter extends AbstractAdapter<IItem> implements StickyRecyclerHeadersAdapter {
    @Override
    public long getHeaderId(final int position) {
        // The headerId of whichever kind of row sits at the position is returned. The decoration
        // starts a new header wherever this value changes between neighbouring rows.
        IItem item = getItem(position);
        if (item instanceof CategoryItem) {
            return ((CategoryItem) item).headerId;
        } else if (item instanceof QuestionItem) {
            return ((QuestionItem) item).headerId;
        } else if (item instanceof AnswerItem) {
            return ((AnswerItem) item).headerId;
        }
        // Items of any other type share the header id -1.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        // The header reuses the category row layout and CategoryViewHolder, so
        // onBindHeaderViewHolder can cast the holder and set titleView. The view is inflated with
        // no parent, so its layout params are set explicitly below.
        View view = View.inflate(parent.getContext(), R.layout.item_category, null);

        // header spans the full width and wraps its content vertically
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CategoryItem.CategoryViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder always comes from onCreateHeaderViewHolder, so this cast holds.
        CategoryItem.CategoryViewHolder viewHolder = (CategoryItem.CategoryViewHolder) holder;
        IItem item = getItem(position);
        if (item instanceof CategoryItem) {
            viewHolder.titleView.setText(((CategoryItem) item).title);
        } else if (item instanceof AnswerItem) {
            viewHolder.titleView.setText(((AnswerItem) item).categoryName);
        } else if (item instanceof QuestionItem) {
            viewHolder.titleView.setText(((QuestionItem) item).categoryName);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Returning 0 means this adapter adds no rows; every position belongs to the wrapped
        // adapters.
        return 0;
    }

    @Override
    public IItem getAdapterItem(final int position) {
        return null;
    }

    @Override
    public List<IItem> getAdapterItems() {
        return null;
    }

    @Override
    public int getAdapterPosition(final long identifier) {
        return -1;
    }

    @Override
    public int getAdapterPosition(final IItem item) {
        return -1;
    }

    @Override
    public int getGlobalPosition(final int localPosition) {
        return -1;
    }

    @Override
    public int getOrder() {
        return -1;
    }
}
