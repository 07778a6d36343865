/*
 * Test helper, not a test: it opens HomeActivity on the videos drawer item, waits until the grid
 * holds the expected number of videos, and then exposes the adapter items, their file names, their
 * row views and a way to pick a row's popup menu item.
 */
package com.tools.screenshot.viewer.fragments;

import static com.tools.screenshot.TestVideos.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

/** The videos screen as the home drawer's item opens it, driven the way a user does. */
public final class VideosScreen {
    /**
     * The controller is kept so callers can drive the activity's later lifecycle steps.
     */
    public final ActivityController<HomeActivity> home;
    public final VideosFragment fragment;

    /** Opens the screen and waits until the grid shows n videos. */
    public VideosScreen(int n) throws Exception {
        // visible() attaches the window, which the row lookups need before views can be laid out.
        home = Robolectric.buildActivity(HomeActivity.class, new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_videos).build(RuntimeEnvironment.getApplication()))
                .setup().visible();
        fragment = (VideosFragment) home.get().getFragmentManager().findFragmentById(R.id.container);
        // Blocks until the count equals n exactly, so too many items also keeps it waiting.
        await(() -> items().size() == n);
    }

    @SuppressWarnings("unchecked")
    public List<IItem> items() {
        // The unchecked cast holds only while the grid's adapter is a FastItemAdapter.
        return ((FastItemAdapter<IItem>) fragment.recyclerView.getAdapter()).getAdapterItems();
    }

    public String name(int position) {
        // Assumes the item at that position is a VideoItem.
        return ((VideoItem) items().get(position)).video.getFile().getName();
    }

    public View row(int position) {
        // A measure with 0 (unspecified) specs and a 1080x1920 layout make the RecyclerView bind
        // holders. Positions that do not fit have no holder, and the lookup then gives null.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-clicks the row and picks the item of its popup menu. */
    public void popup(int position, int itemId) {
        // The long click must be consumed, and it opens the popup that getLatestPopupMenu returns.
        assertTrue(row(position).performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the chosen item rather than clicking a menu
        // view, then runs any work it posted.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
