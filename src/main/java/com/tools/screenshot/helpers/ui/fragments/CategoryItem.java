/*
 * Describes a category title row and its view holder. bindView writes the title into the
 * item_category layout, and unbindView clears it so a recycled holder shows no stale title.
 * StickyHeaderAdapter also builds its sticky header views from CategoryViewHolder.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.tools.screenshot.R;

import java.util.List;

final class CategoryItem extends AbstractItem {
    private static final ViewHolderFactory<CategoryViewHolder> factory = new ViewHolderFactory() {
        @Override
        public RecyclerView.ViewHolder create(View v) {
            return new CategoryViewHolder(v);
        }
    };
    /**
     * Read by StickyHeaderAdapter as the section key; neighbouring items that share this value are
     * drawn under one header.
     */
    long headerId;
    String title;

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, final List payloads) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        super.bindView(viewHolder, payloads);
        viewHolder.titleView.setText(title);
    }

    @Override
    public void unbindView(final RecyclerView.ViewHolder holder) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        super.unbindView(viewHolder);
        viewHolder.titleView.setText(null);
    }


    @Override
    public int getType() {
        return R.id.adapter_item_type_category;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category;
    }

    @Override
    public ViewHolderFactory<? extends CategoryViewHolder> getFactory() {
        return factory;
    }

    static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        CategoryViewHolder(final View itemView) {
            super(itemView);
            // StickyHeaderAdapter sets this view's text for headers, so the id must exist in
            // item_category.
            titleView = (TextView) itemView.findViewById(R.id.category);
        }
    }
}
