/*
 * Robolectric tests for the videos screen, driven through a VideosScreen helper and files made by
 * TestVideos. setUp writes two mp4 files with different modification times, so date order and name
 * order can be checked against each other. Each test performs one user action: sorting, the empty
 * view, playing, renaming, deleting with undo, deleting from a notification, sharing, showing
 * details across recreation, and copying the name. File changes are checked with await instead of
 * being asserted at once.
 */
package com.tools.screenshot.viewer.fragments;

import static com.tools.screenshot.TestVideos.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import com.tools.screenshot.R;
import com.tools.screenshot.TestVideos;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.notifications.DeleteVideoActionReceiver;
import com.tools.screenshot.player.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {
    private File dir;
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        dir = TestVideos.outputDir();
        // The older file gets the "b_" name, so sorting by descending name puts it first, while
        // newest-first puts "a_newer" first.
        older = TestVideos.mp4(new File(dir, "b_older.mp4"), 3, "vide");
        newer = TestVideos.mp4(new File(dir, "a_newer.mp4"), 2, "vide");
        // Epoch milliseconds: older is 1,000,000,000,000 and newer is 1,500,000,000,000, so newer
        // is listed first by date.
        older.setLastModified(1000000000000L);
        newer.setLastModified(1500000000000L);
    }

    @Test
    public void gridListsTheVideosNewestFirstAndSortsByName() throws Exception {
        // A file without the .mp4 name is placed in the directory, yet the screen is still built
        // expecting two entries.
        TestVideos.mp4(new File(dir, "notes.txt"), 1, "vide");
        VideosScreen screen = new VideosScreen(2);
        assertEquals("a_newer.mp4", screen.name(0));
        assertEquals(View.GONE, screen.fragment.emptyListView.getVisibility());

        // clickMenuItem returns true when the menu handled the item; descending name order puts
        // "b_older.mp4" at row 0.
        assertTrue(shadowOf(screen.home.get()).clickMenuItem(R.id.name_desc));
        assertEquals("b_older.mp4", screen.name(0));
    }

    @Test
    public void emptyDirShowsTheEmptyView() throws Exception {
        // With both files gone the directory holds no videos.
        older.delete();
        newer.delete();
        VideosScreen screen = new VideosScreen(0);
        assertEquals(View.VISIBLE, screen.fragment.emptyListView.getVisibility());
    }

    @Test
    public void clickPlaysTheVideo() throws Exception {
        VideosScreen screen = new VideosScreen(2);
        // Row 0 is the newer file, so the player intent should carry its URI.
        screen.row(0).performClick();
        Intent intent = shadowOf(screen.home.get()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        // The player is started from the captured intent, which checks that the intent alone is
        // enough to load and start the video.
        VideoView videoView = (VideoView) Robolectric.buildActivity(VideoPlayerActivity.class, intent)
                .setup().get().findViewById(R.id.video_view);
        assertEquals(Uri.fromFile(newer).toString(), shadowOf(videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
    }

    @Test
    public void renameRefusesAnEmptyNameAndMovesTheFile() throws Exception {
        VideosScreen screen = new VideosScreen(2);
        screen.popup(0, R.id.rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename field is reached by walking the dialog's view tree, since the test has no id
        // for it.
        EditText editText = findEditText(dialog.getWindow().getDecorView());
        // The field is prefilled with the name without its extension.
        assertEquals("a_newer", editText.getText().toString());

        editText.setText("");
        // An empty name leaves the dialog open and sets an error on the field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(editText.getError());

        editText.setText("renamed");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new name gets ".mp4" appended and the old file disappears; the move is awaited.
        await(() -> new File(dir, "renamed.mp4").exists() && !newer.exists());
        await(() -> "renamed.mp4".equals(screen.name(0)));
    }

    /**
     * Depth-first search that returns the first EditText. The loop stops once one is found, and a
     * view that is neither an EditText nor a ViewGroup yields null.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        EditText found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findEditText(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void deleteCanBeUndoneAndOtherwiseDeletesTheFile() throws Exception {
        VideosScreen screen = new VideosScreen(2);
        screen.popup(0, R.id.delete);
        // The row leaves the list at once, while the file stays until the snackbar's undo chance
        // has passed.
        assertEquals(1, screen.items().size());
        // Tapping the snackbar action undoes the delete; idling the looper runs the posted work
        // before the count is checked.
        screen.fragment.coordinatorLayout.findViewById(android.support.design.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.items().size());

        screen.popup(0, R.id.delete);
        // Advancing the clock ten seconds lets the snackbar time out without undo, so the delete
        // goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> !newer.exists());
        assertEquals(1, screen.items().size());
        assertTrue(older.exists());
    }

    @Test
    public void notificationDeleteActionDeletesTheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The receiver is called directly, with the file URI as the intent data, just as a
        // notification action would deliver it.
        new DeleteVideoActionReceiver().onReceive(context, new Intent(context, DeleteVideoActionReceiver.class)
                .setData(Uri.fromFile(newer)).putExtra("EXTRA_NOTIFICATION_ID", 23423));
        await(() -> !newer.exists());
        assertTrue(older.exists());
    }

    @Test
    public void shareSendsTheVideo() throws Exception {
        VideosScreen screen = new VideosScreen(2);
        screen.popup(0, R.id.share);
        Intent send = shadowOf(screen.home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("a_newer.mp4", stream.getLastPathSegment());
    }

    @Test
    public void detailsShowTheDialog() throws Exception {
        VideosScreen screen = new VideosScreen(2);
        screen.popup(0, R.id.details);
        boolean shown = false;
        // Searches the fragment manager for a DetailsDialog whose dialog is showing; the |= keeps
        // any earlier match.
        for (Fragment fragment : screen.home.get().getFragmentManager().getFragments()) {
            shown |= fragment instanceof DetailsDialog && ((DetailsDialog) fragment).getDialog().isShowing();
        }
        assertTrue(shown);

        // Recreation forces the dialog to restore its video from the saved bundle.
        screen.home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences:
        // "x a_newer.mp4 y" gives 2 pieces, so 1 occurrence. The name must appear exactly once
        // after recreation.
        assertEquals(1, shadowOf(dialog.getWindow().getDecorView()).innerText().split("a_newer.mp4", -1).length - 1);
    }

    @Test
    public void copyNamePutsTheFileNameOnTheClipboard() throws Exception {
        VideosScreen screen = new VideosScreen(2);
        // The name action copies the file name, with its extension, to the system clipboard.
        screen.popup(0, R.id.name);
        ClipboardManager clipboard = (ClipboardManager) screen.home.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a_newer.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
