/*
 * Drives the images grid of HomeActivity, and the image slider, against real PNG files written to
 * a folder that is set as the output directory. Each test opens the screen, waits for the list to
 * load off the main thread, and then acts on it through clicks, the action mode menu or options
 * menu items. It then checks the adapter's names, the files on disk, the favourites table or the
 * intents started.
 */
package com.tools.screenshot.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivity;
import com.tools.screenshot.helpers.ui.activities.PrintDialogActivity;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.viewer.activities.ImageSliderActivity;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The images screen as the home screen's drawer item opens it, on images the test writes. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    /**
     * The output folder on the emulated external storage, where every test writes and deletes its
     * images.
     */
    private File dir;
    /**
     * The activity that the last call to open built.
     */
    private HomeActivity home;
    /**
     * The grid of that activity, read through adapter() and row().
     */
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without the storage permissions, the screen would not list the folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dir = new File(Environment.getExternalStorageDirectory(), "Pictures/shots");
        // The test stops at once if the folder cannot be set as the output directory.
        assertTrue(OutputDirectorySetting.set(PreferenceManager.getDefaultSharedPreferences(app), dir));
        // The times are in milliseconds. With 1.0e12 for b_older and 1.5e12 for a_newer,
        // newest-first order is a_newer then b_older, and oldest-first order is the reverse.
        png("b_older.png", 1000000000000L);
        png("a_newer.png", 1500000000000L);
    }

    /**
     * Writes a 4 by 3 PNG, then sets its modified time, which is what the time sorts compare.
     */
    private void png(String name, long time) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
    }

    /**
     * Opens HomeActivity on its images drawer item and waits until the adapter holds n items,
     * because the folder is read in the background.
     */
    private void open(int n) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_images).build(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter().getItemCount() == n);
    }

    private ImagesAdapter adapter() {
        return (ImagesAdapter) grid.getAdapter();
    }

    /**
     * The displayed file names, in adapter order.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            names.add(((ImageItem) adapter().getAdapterItem(i)).image.getName());
        }
        return names;
    }

    /**
     * A RecyclerView only creates view holders during layout, so it is laid out at 1080 by 1920
     * before the holder is looked up. A position that was not laid out would have no holder.
     */
    private View row(int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-clicks the first row, taps the others, then picks the action mode's item. */
    private void act(int itemId, int... positions) throws Exception {
        // A long click starts the action mode and selects the first row, and later plain clicks
        // add rows to the selection.
        assertTrue(row(positions[0]).performLongClick());
        for (int i = 1; i < positions.length; i++) {
            row(positions[i]).performClick();
        }
        // The action mode is held in ImagesAdapter's private actionModeHelper field, so reflection
        // reads it to reach the mode's menu.
        Field field = ImagesAdapter.class.getDeclaredField("actionModeHelper");
        field.setAccessible(true);
        // performIdentifierAction runs the item as if it were tapped, and returns false if the
        // menu has no such item.
        assertTrue(((ActionModeHelper) field.get(adapter())).getActionMode().getMenu()
                .performIdentifierAction(itemId, 0));
        // Idling lets the main-thread work the action posted finish before the caller checks
        // anything.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper
     * before each check so results posted from background threads arrive.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void gridListsTheImagesNewestFirstSortsAndRefreshes() throws Exception {
        // A file that is not an image, which the count of 2 shows is left out of the list.
        new File(dir, "notes.txt").createNewFile();
        open(2);
        assertEquals(View.GONE, home.findViewById(R.id.view_empty_list).getVisibility());
        assertEquals(Arrays.asList("a_newer.png", "b_older.png"), names());

        // Sorting by name ascending keeps the same order, because a_newer sorts before b_older
        // alphabetically.
        assertTrue(shadowOf(home).clickMenuItem(R.id.name_asc));
        assertEquals(Arrays.asList("a_newer.png", "b_older.png"), names());
        // Oldest first puts b_older, at 1.0e12 ms, ahead of a_newer, at 1.5e12 ms.
        assertTrue(shadowOf(home).clickMenuItem(R.id.time_asc));
        assertEquals(Arrays.asList("b_older.png", "a_newer.png"), names());

        // A third image is written after the grid has loaded, so only a refresh can bring it in.
        png("c_third.png", 1600000000000L);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout);
        // The listener is private to SwipeRefreshLayout, so it is read by reflection and called
        // directly, as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> adapter().getItemCount() == 3);
    }

    @Test
    public void emptyDirShowsTheEmptyView() throws Exception {
        // Removes both images written in setUp, so the folder holds no images.
        new File(dir, "a_newer.png").delete();
        new File(dir, "b_older.png").delete();
        open(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_empty_list).getVisibility());
    }

    /** Rows of Images.db, where the favourites are kept. */
    private static long favourites() {
        // Opens the database read-only and counts the imagemetadata rows. The tests below read
        // that count as the number of favourites.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("Images.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, "imagemetadata");
        }
    }

    @Test
    public void favouritesAreMarkedListedAndUnmarked() throws Exception {
        open(2);
        // Marks the first row, a_newer, and waits for its row to be written to the database.
        act(R.id.action_favorite, 0);
        await(() -> favourites() == 1);
        // The favorites menu item filters the list down to the one marked image.
        assertTrue(shadowOf(home).clickMenuItem(R.id.favorites));
        await(() -> adapter().getItemCount() == 1);
        assertTrue(((ImageItem) adapter().getAdapterItem(0)).image.isFavorite());

        // The same action on the marked image removes its mark, which empties the filtered list
        // and deletes its database row.
        act(R.id.action_favorite, 0);
        await(() -> adapter().getItemCount() == 0);
        await(() -> favourites() == 0);
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        open(2);
        // Position 1 is b_older in newest-first order. The list is checked without waiting, so the
        // row is already gone by the time the action has run and idle has returned.
        act(R.id.action_delete_confirm, 1);
        assertEquals(Arrays.asList("a_newer.png"), names());
        assertFalse(new File(dir, "b_older.png").exists());
    }

    @Test
    public void shareSendsTheSelectedImages() throws Exception {
        // Adds another app's activity that accepts image shares, so a target exists for the share
        // chooser.
        ComponentName other = new ComponentName("other.app", "other.app.Share");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        filter.addAction(Intent.ACTION_SEND);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(other, filter);
        open(2);
        act(R.id.action_share, 0, 1);
        // The started activity is the chooser, and the share intent itself is carried in
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Both selected rows are sent, as content URIs rather than file paths.
        assertEquals(2, share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // the files go out through the app's file provider
        assertEquals("content", share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0).getScheme());

        // When the slider is opened by path, it pages through the whole folder, so its count is 2,
        // and it shares a single stream for the current image.
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class,
                new ImageSliderActivityIntentBuilder().path(new File(dir, "a_newer.png").getPath())
                        .build(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = (ViewPager) slider.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getCount() == 2);
        assertTrue(shadowOf(slider).clickMenuItem(R.id.action_share));
        share = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }

    @Test
    public void mergeOpensTheMergeScreenWithTheImages() throws Exception {
        open(2);
        act(R.id.action_merge, 0, 1);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MergeImagesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getParcelableArrayExtra("ITEMS").length);
    }

    @Test
    public void sliderOpenedFromOutsideTheGridOpensTheFolder() throws Exception {
        // This slider is started directly, not from the grid, which is the case where the folder
        // item is meant to lead back to HomeActivity.
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class,
                new ImageSliderActivityIntentBuilder().path(new File(dir, "a_newer.png").getPath())
                        .build(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = (ViewPager) slider.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getCount() == 2);
        assertTrue(shadowOf(slider).clickMenuItem(R.id.folder));
        // The folder item starts HomeActivity.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sliderPagesThroughAndShowsDetailsAndPrints() throws Exception {
        open(2);
        // Tapping a row starts the slider for a result, and that intent is replayed to build the
        // slider.
        row(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, intent)
                .setup().visible().get();
        ViewPager pager = (ViewPager) slider.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getCount() == 2);
        assertEquals("a_newer.png", slider.getTitle());
        // The folder item is hidden when the slider comes from the grid, unlike the case above.
        assertFalse(shadowOf(slider).getOptionsMenu().findItem(R.id.folder).isVisible());
        // Subtracting from 1 flips between page 0 and page 1, whichever page is showing now.
        pager.setCurrentItem(1 - pager.getCurrentItem());
        assertEquals("b_older.png", slider.getTitle());

        assertTrue(shadowOf(slider).clickMenuItem(R.id.details));
        idle();
        android.view.ViewGroup custom = (android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.support.v7.appcompat.R.id.custom);
        // The details dialog shows its rows in a RecyclerView inside the dialog's custom panel,
        // five rows for this image.
        assertEquals(5, ((RecyclerView) custom.getChildAt(0)).getAdapter().getItemCount());

        // Printing starts PrintDialogActivity with the current image's name as its title, and
        // building it checks that it starts up.
        assertTrue(shadowOf(slider).clickMenuItem(R.id.print));
        Intent print = shadowOf(slider).getNextStartedActivity();
        assertEquals(PrintDialogActivity.class.getName(), print.getComponent().getClassName());
        assertEquals("b_older.png", print.getStringExtra("title"));
        Robolectric.buildActivity(PrintDialogActivity.class, print).setup();

        // Deleting removes the current file, sets RESULT_OK so the grid can reload, and moves the
        // title to the image that remains.
        assertTrue(shadowOf(slider).clickMenuItem(R.id.action_delete));
        assertFalse(new File(dir, "b_older.png").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(slider).getResultCode());
        assertEquals(new Image(new File(dir, "a_newer.png")).getName(), slider.getTitle());
    }
}
