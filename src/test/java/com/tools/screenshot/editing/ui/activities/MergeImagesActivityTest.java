/*
 * Drives image merging end to end under Robolectric. Solid red PNGs are written to the app's
 * output directory, and a MergeImagesActivity is opened either from the home grid's selection or
 * from one image's Uri. The tests then wait for the merged view to measure to the expected size,
 * and the result helper waits for the save task's dialog to finish and reads its outcome. Merged
 * sizes follow a vertical stack: the widest input sets the width and the heights add up, so 100x50
 * with 80x70 gives 100x120.
 */
package com.tools.screenshot.editing.ui.activities;

import static com.tools.screenshot.TestVideos.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.ui.views.MergedBitmapsView;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.viewer.fragments.ImagesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/** Merge images, from a selection of the images grid and from one image plus a picked one. */
@RunWith(RobolectricTestRunner.class)
public class MergeImagesActivityTest {
    private File dir;

    @Before
    public void setUp() {
        // Granted so the grid and the merger can read and write the image files without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The directory comes from the same preference the app reads, so the grid lists the files
        // written here; mkdirs lets png write into it.
        dir = OutputDirectorySetting.getDirectory(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        dir.mkdirs();
    }

    private Image png(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One colour fills the whole bitmap; only the image's size matters to the assertions.
        bitmap.eraseColor(Color.RED);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Image(file.getPath());
    }

    private static MergedBitmapsView shown(Activity activity, int width, int height) throws Exception {
        MergedBitmapsView view = (MergedBitmapsView) activity.findViewById(R.id.merged_bitmaps_view);
        // The measured size equals the merged result's size: 60x40 alone measures 60x40, and after
        // adding 50x30 it measures 60x70.
        await(() -> view.getMeasuredWidth() == width && view.getMeasuredHeight() == height);
        return view;
    }

    /** Waits for the task dialog's result and closes it; true if it shows success. */
    private static boolean result(Activity activity) throws Exception {
        final TaskExecutorDialog[] dialog = new TaskExecutorDialog[1];
        await(() -> {
            // A dialog is taken only once its view exists and its progress view is GONE, which
            // marks the task as ended; success is then read from the success view being visible.
            for (Fragment fragment : activity.getFragmentManager().getFragments()) {
                if (fragment instanceof TaskExecutorDialog && fragment.getView() != null
                        && fragment.getView().findViewById(R.id.view_progress).getVisibility() == View.GONE) {
                    dialog[0] = (TaskExecutorDialog) fragment;
                }
            }
            return dialog[0] != null;
        });
        boolean success = dialog[0].getView().findViewById(R.id.view_success).getVisibility() == View.VISIBLE;
        dialog[0].dismiss();
        // Runs the main looper so the dismissal and what follows from it (finishing, the result,
        // the interstitial) happen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return success;
    }

    @Test
    public void mergesTheSelectedImagesIntoANewImageThatShowsInTheGrid() throws Exception {
        Image first = png("a.png", 100, 50);
        Image second = png("b.png", 80, 70);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ImagesFragment grid = (ImagesFragment) home.getFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = (RecyclerView) grid.getView().findViewById(R.id.recycler_view);
        // Both PNGs must be listed before merging, so the later count of 3 proves that exactly one
        // image was added.
        await(() -> list.getAdapter().getItemCount() == 2);

        grid.merge(Arrays.asList(first, second)); // the selection's merge action
        // The grid starts the merger for a result, and this request intent is reused both to build
        // the activity and to deliver the result back.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        MergeImagesActivity merge = Robolectric.buildActivity(MergeImagesActivity.class, request.intent)
                .setup().visible().get();
        shown(merge, 100, 120);
        // Gives the ad loading one simulated second on the main looper before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the ads load

        // Clears the earlier logs, so the ad and analytics checks below see only what saving
        // produced.
        ShadowLog.clear();
        shadowOf(merge).clickMenuItem(R.id.action_save);
        assertTrue(result(merge));
        assertTrue(merge.isFinishing());
        Intent data = shadowOf(merge).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(merge).getResultCode());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decodes only the bounds of the saved file named in the result extra, which must be 100
        // by 120.
        BitmapFactory.decodeFile(data.getStringExtra(MergeImagesActivity.EXTRA_IMAGES_ADDED), bounds);
        assertEquals(100, bounds.outWidth);
        assertEquals(120, bounds.outHeight);
        // an unpaid user saw the merger's placeholder interstitial on closing the result
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
                .anyMatch(log -> log.msg.contains("YOUR_ADMOB_AD_UNIT_ID_8")));
        // Saving also logs the merge event at INFO level under the Answers tag.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("merge{what=images}")));

        // Hands the merger's result back to home, which adds the new image to the grid.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, data);
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void mergesOneImageWithAPickedOne() throws Exception {
        Image first = png("a.png", 60, 40);
        Image picked = png("b.png", 50, 30);
        // Started with one image's file Uri as its data instead of with a selection.
        MergeImagesActivity merge = Robolectric.buildActivity(MergeImagesActivity.class,
                new Intent().setData(Uri.fromFile(first))).setup().visible().get();
        shown(merge, 60, 40);

        shadowOf(merge).clickMenuItem(R.id.action_add_image);
        Intent pick = shadowOf(merge).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // The picked image comes back as the result's data Uri, after which the view grows to hold
        // both images.
        shadowOf(merge).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shown(merge, 60, 70);
    }
}
