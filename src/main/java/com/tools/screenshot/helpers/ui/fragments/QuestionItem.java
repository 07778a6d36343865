/*
 * Renders one FAQ question as an expandable row whose child is its AnswerItem. bindView sets the
 * question text and picks a down or up arrow from iconByState depending on whether the item is
 * expanded. The arrow therefore changes only when the row is rebound, which FaqFragment's click
 * listener forces. unbindView clears both views. Category name and header id are kept for
 * StickyHeaderAdapter's grouping.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QuestionItem extends AbstractExpandableItem {
    private static final ViewHolderFactory<QuestionViewHolder> factory = new ViewHolderFactory() {
        @Override
        public RecyclerView.ViewHolder create(View v) {
            return new QuestionViewHolder(v);
        }
    };
    /**
     * Keyed by expanded state: false gives the down arrow and true the up arrow. Both keys are
     * filled, so the lookup in bindView never returns null.
     */
    private static final Map<Boolean, Integer> iconByState;
    static {
        iconByState = new HashMap<>();
        iconByState.put(false, R.drawable.ic_keyboard_arrow_down_black_24dp);
        iconByState.put(true, R.drawable.ic_keyboard_arrow_up_black_24dp);
    }
    final String categoryName;
    /**
     * Set to the same category resource id as the answer child, so a question and its answer fall
     * under one header.
     */
    final long headerId;
    private final String questionText;

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, final List payloads) {
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        super.bindView(viewHolder, payloads);
        viewHolder.questionView.setText(questionText);
        // isExpanded() is read at bind time. For example, after a click expands the item and
        // rebinds it, the lookup with true yields the up-arrow drawable.
        viewHolder.expandIcon.setImageDrawable(DrawableUtils.getIconDrawable(viewHolder.itemView.getContext(),
                iconByState.get(isExpanded())));
    }

    @Override
    public void unbindView(final RecyclerView.ViewHolder holder) {
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        super.unbindView(viewHolder);
        viewHolder.questionView.setText(null);
        // Clearing the drawable keeps a recycled holder from briefly showing another question's
        // arrow.
        viewHolder.expandIcon.setImageDrawable(null);
    }

    QuestionItem(@NonNull final String questionText, @NonNull final String catName, final long catId) {
        this.questionText = questionText;
        this.categoryName = catName;
        this.headerId = catId;
    }

    @Override
    public ViewHolderFactory<? extends QuestionViewHolder> getFactory() {
        return factory;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_question;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_question;
    }

    static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView questionView;
        ImageView expandIcon;

        QuestionViewHolder(final View itemView) {
            super(itemView);
            questionView = (TextView) itemView.findViewById(R.id.question);
            expandIcon = (ImageView) itemView.findViewById(R.id.expand_status);
        }
    }
}
