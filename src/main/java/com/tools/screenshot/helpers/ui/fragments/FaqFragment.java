/*
 * Builds the FAQ screen as a list of expandable questions grouped under sticky category headers. A
 * static table lists question and answer strings for each category. onCreateView turns each pair
 * into a QuestionItem holding one AnswerItem child and feeds the items through a chain of
 * adapters. StickyHeaderAdapter is the outermost adapter and the one the RecyclerView uses. Every
 * item carries its category's resource id as header id, which tells the sticky header decoration
 * where a new section starts. onActivityCreated then sets the activity title.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.tools.screenshot.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment for displaying the Frequently Asked Questions (FAQ) which guide users to the answers about common problems.
 */
public class FaqFragment extends Fragment {

    /**
     * Maps a category title string resource to its question-to-answer string resources.
     * LinkedHashMap is used at both levels to keep insertion order, so sections show as
     * miscellaneous, crashes and errors, then video and audio, and questions keep the order in
     * which they are put.
     */
    private static final Map<Integer, Map<Integer, Integer>> sections;
    static  {
        sections = new LinkedHashMap<>();

        Map<Integer, Integer> questionsToAnswers = new LinkedHashMap<>();
        questionsToAnswers.put(R.string.why_cant_I_open_app, R.string.app_needs_overlay_permission);
        sections.put(R.string.miscellaneous, questionsToAnswers);

        // Each section needs a fresh inner map; reusing the previous one would mix its questions
        // into the other categories.
        questionsToAnswers = new LinkedHashMap<>();
        questionsToAnswers.put(R.string.why_did_rec_stop, R.string.screen_rec_is_heavy);
        questionsToAnswers.put(R.string.why_system_ui_crash, R.string.you_may_get_system_ui_crash);
        sections.put(R.string.crashes_and_errors, questionsToAnswers);

        questionsToAnswers = new LinkedHashMap<>();
        questionsToAnswers.put(R.string.why_cant_rec_internal_sound, R.string.does_not_support_internal_sound);
        questionsToAnswers.put(R.string.why_videos_look_smaller, R.string.videos_will_appear_smaller_if);
        questionsToAnswers.put(R.string.why_do_i_get_blank_videos, R.string.cant_rec_copy_protected_content);
        questionsToAnswers.put(R.string.why_cant_i_play_video, R.string.video_might_get_corrupted);
        questionsToAnswers.put(R.string.why_are_videos_ruined_after_sharing, R.string.whatsapp_compression_issue);
        sections.put(R.string.video_and_audio, questionsToAnswers);

    }

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_faq, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // create our FastAdapter which will manage everything
        FastAdapter faqAdapter = new FastAdapter<>();
        // With position-based state management off, FastAdapter keeps state such as expansion on
        // the items rather than on list positions. Stable ids are declared to the RecyclerView.
        faqAdapter.withPositionBasedStateManagement(false)
                .setHasStableIds(true);

        // create our item adapter
        ItemAdapter<QuestionItem> itemAdapter = new ItemAdapter<>();
        StickyHeaderAdapter headerAdapter = new StickyHeaderAdapter();
        HeaderAdapter<AnswerItem> answerWrapperAdapter = new HeaderAdapter<>();


        // The decoration reads header ids and header views from headerAdapter, so that same
        // instance must also be the outermost adapter given to the RecyclerView below.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(headerAdapter);
        recyclerView.addItemDecoration(headersDecor);

        // Now chain all adapters.
        recyclerView.setAdapter(headerAdapter.wrap(itemAdapter.wrap(answerWrapperAdapter.wrap(faqAdapter))));

        // Notifying a change at the clicked position makes the question rebind, so its arrow icon
        // follows the new expanded state. Returning false reports the click as not consumed.
        FastAdapter.OnClickListener<QuestionItem> onClickListener = new FastAdapter.OnClickListener<QuestionItem>() {
            @Override
            public boolean onClick(final View v, final IAdapter<QuestionItem> adapter, final QuestionItem item, final int position) {
                adapter.getFastAdapter().notifyItemChanged(position);
                return false;
            }
        };

        for (Map.Entry<Integer, Map<Integer, Integer>> pair : sections.entrySet()) {
            int catId = pair.getKey();
            // The category title and resource id are copied into every question and answer, so the
            // header adapter can read them straight from each item.
            String catName = getString(catId);

            for (Map.Entry<Integer, Integer> qa : pair.getValue().entrySet()) {
                int questionId = qa.getKey();
                QuestionItem question = new QuestionItem(getString(questionId), catName, catId);
                question.withOnItemClickListener(onClickListener);

                int answerId = qa.getValue();
                AnswerItem answer = new AnswerItem(getString(answerId), catName, catId);
                answer.parent = question;

                // Each question gets a one-element sub-item list, so expanding it reveals exactly
                // one answer row.
                List<AnswerItem> subItems = new ArrayList<>();
                subItems.add(answer);
                question.withSubItems(subItems);
                itemAdapter.add(question);
            }
        }

        // The decoration caches header views. On a full data change the cache is invalidated, so
        // headers are recomputed from the current items.
        headerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                headersDecor.invalidateHeaders();
            }
        });

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity exists by this point, so its title can be set to the FAQ string.
        getActivity().setTitle(getString(R.string.faq));
    }
}
