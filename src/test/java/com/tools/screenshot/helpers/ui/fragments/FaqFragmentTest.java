/*
 * Opens HomeActivity on the FAQ drawer item and checks three things: the list starts with 8 rows,
 * the first row holds the first question, and the title is the FAQ string. Clicking the first row
 * then adds one row, its answer, right below it.
 */
package com.tools.screenshot.helpers.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The FAQ, opened from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {

    /**
     * Measures and lays out the list in a fixed 1080 by 5000 box before each lookup, so view
     * holders exist for the asked position. Without a layout pass,
     * findViewHolderForAdapterPosition finds no holder. Laying out again on each call also picks
     * up rows the adapter added since.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int textId) {
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void listsTheQuestionsAndShowsAnAnswerOnClick() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class, new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_faq).build(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);

        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.why_cant_I_open_app), text(row(list, 0), R.id.question));
        assertEquals(activity.getString(R.string.faq), activity.getTitle().toString());

        row(list, 0).performClick();
        // The click's effect is applied only after the main looper runs. The count then goes from
        // 8 to 9, and the answer sits at position 1, just after the clicked question.
        ShadowLooper.idleMainLooper();
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.app_needs_overlay_permission), text(row(list, 1), R.id.answer));
    }
}
