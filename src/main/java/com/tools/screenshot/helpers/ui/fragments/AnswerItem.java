/*
 * Renders one FAQ answer as a list row that sits under a QuestionItem as its expandable child. The
 * shared factory builds an AnswerViewHolder from the item_answer layout, and bindView writes the
 * answer text into it. The category name and header id are kept so StickyHeaderAdapter can group
 * the row under its section header.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.tools.screenshot.R;

import java.util.List;

final class AnswerItem extends AbstractItem implements ISubItem {
    /**
     * One static factory serves every AnswerItem, because each row of this type needs the same
     * holder built from the inflated view.
     */
    private static final ViewHolderFactory<AnswerViewHolder> factory = new ViewHolderFactory() {
        @Override
        public RecyclerView.ViewHolder create(View v) {
            return new AnswerViewHolder(v);
        }
    };
    final String categoryName;
    /**
     * Holds the category's string resource id, so every row of one section returns the same sticky
     * header id.
     */
    final long headerId;
    private final String answerText;
    QuestionItem parent;

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, final List payloads) {
        AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
        super.bindView(viewHolder, payloads);
        viewHolder.answerView.setText(answerText);
    }

    @Override
    public IItem getParent() {
        return parent;
    }

    @Override
    public Object withParent(final IItem parent) {
        // Because of the cast, only a QuestionItem may be the parent; any other IItem throws
        // ClassCastException.
        this.parent = (QuestionItem) parent;
        return this;
    }

    AnswerItem(@NonNull final String answerText, @NonNull final String catName, final long catId) {
        this.answerText = answerText;
        this.categoryName = catName;
        this.headerId = catId;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_answer;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_answer;
    }

    @Override
    public ViewHolderFactory<? extends AnswerViewHolder> getFactory() {
        return factory;
    }

    static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView answerView;

        AnswerViewHolder(final View itemView) {
            super(itemView);
            answerView = (TextView) itemView.findViewById(R.id.answer);
        }
    }
}
