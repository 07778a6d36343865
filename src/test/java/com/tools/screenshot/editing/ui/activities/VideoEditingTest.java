/*
 * Exercises the video editors reached from a video's popup in the videos grid. setUp writes one
 * clip with video and sound tracks into the output directory, and startFromPopup opens the chosen
 * editor with that clip's Uri. Each test drives the editor's controls, waits on the task dialog
 * through result, and inspects the single new file that newFiles finds. Track lengths and sample
 * bytes are read back through TestVideos and compared against the inputs. Extra inputs are written
 * to the parent directory, so they never count as output.
 */
package com.tools.screenshot.editing.ui.activities;

import static com.tools.screenshot.TestVideos.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.tools.screenshot.R;
import com.tools.screenshot.TestVideos;
import com.tools.screenshot.editing.ui.views.AddAudioButton;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.viewer.fragments.VideosScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Trim, merge and add audio, each reached from a video's popup in the videos grid. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditingTest {
    private File dir;
    private File video;

    @Before
    public void setUp() throws Exception {
        // The directory the editors write to. The clip's 10 is the length later asserted as 10
        // seconds on its tracks.
        dir = TestVideos.outputDir();
        video = TestVideos.mp4(new File(dir, "clip.mp4"), 10, "vide", "soun");
    }

    /** Starts the activity that the popup item of the grid's only video opens. */
    private <T extends Activity> T startFromPopup(VideosScreen screen, int itemId, Class<T> type) {
        // Opens the popup of item 0, the only video, and chooses the given action.
        screen.popup(0, itemId);
        Intent intent = shadowOf(screen.home.get()).getNextStartedActivity();
        // Each editor must receive the clip's own file Uri as its data.
        assertEquals(Uri.fromFile(video), intent.getData());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the task dialog's result; true if it shows success. */
    private static boolean result(Activity activity) throws Exception {
        final TaskExecutorDialog[] dialog = new TaskExecutorDialog[1];
        await(() -> {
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
        shadowOf(Looper.getMainLooper()).idle();
        return success;
    }

    /** The mp4 files of the output dir other than the given ones. */
    private List<File> newFiles(File... old) {
        // Lists every file in the output directory; inputs kept in the parent directory are never
        // listed.
        List<File> files = new java.util.ArrayList<>(Arrays.asList(dir.listFiles()));
        files.removeAll(Arrays.asList(old));
        return files;
    }

    private static void trim(TrimVideoActivity activity, String start, String stop) {
        ((EditText) activity.findViewById(R.id.start_secs)).setText(start);
        ((EditText) activity.findViewById(R.id.stop_secs)).setText(stop);
        // The range is read from the two text fields when trim is clicked.
        activity.findViewById(R.id.trim).performClick();
    }

    @Test
    public void trimWritesTheRangeAsANewVideoThatShowsInTheGrid() throws Exception {
        VideosScreen screen = new VideosScreen(1);
        TrimVideoActivity activity = startFromPopup(screen, R.id.trim, TrimVideoActivity.class);
        trim(activity, "0", "4");
        assertTrue(result(activity));
        assertTrue(activity.isFinishing());

        List<File> output = newFiles(video);
        assertEquals(1, output.size());
        // The output name must be the recorder prefix, a run of digits and dashes, then .mp4.
        assertTrue(output.get(0).getName().matches("ABScreenRecorder_[-0-9]+\\.mp4"));
        // Both tracks are cut to the 0 to 4 second range, within 0.01 s.
        assertEquals(4.0, TestVideos.seconds(output.get(0), "vide"), 0.01);
        assertEquals(4.0, TestVideos.seconds(output.get(0), "soun"), 0.01);

        // Pausing and resuming home makes the grid reload, and it now lists the clip and the
        // trimmed copy.
        screen.home.pause().resume();
        await(() -> screen.items().size() == 2);
    }

    @Test
    public void trimWithTheStopBeforeTheStartIsReportedAndWritesNothing() throws Exception {
        TrimVideoActivity activity = startFromPopup(new VideosScreen(1), R.id.trim, TrimVideoActivity.class);
        trim(activity, "5", "2");
        // A stop before the start fails the task, keeps the editor open and writes no file.
        assertFalse(result(activity));
        assertFalse(activity.isFinishing());
        assertTrue(newFiles(video).isEmpty());
    }

    @Test
    public void mergeAppendsThePickedVideo() throws Exception {
        // A three-second second video, kept in the parent directory so newFiles doesn't count it.
        File second = TestVideos.mp4(new File(dir.getParentFile(), "second.mp4"), 3, "vide", "soun");
        MergeVideosActivity activity = startFromPopup(new VideosScreen(1), R.id.merge, MergeVideosActivity.class);
        activity.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        assertTrue(result(activity));

        List<File> output = newFiles(video);
        assertEquals(1, output.size());
        // 10 + 3 = 13 seconds on each track, so the picked video is appended after the clip.
        assertEquals(13.0, TestVideos.seconds(output.get(0), "vide"), 0.01);
        assertEquals(13.0, TestVideos.seconds(output.get(0), "soun"), 0.01);
    }

    /**
     * Adds the audio picked through the add-audio button's item, with the given switches turned
     * off; checks that the output keeps the video's own video track and returns it.
     */
    private File addAudio(int item, String type, File audio, int... switchesOff) throws Exception {
        AddAudioActivity activity = startFromPopup(new VideosScreen(1), R.id.add_audio, AddAudioActivity.class);
        AddAudioButton button = (AddAudioButton) activity.findViewById(R.id.add_audio_button);
        // The add-audio button handles the item itself and must return true for it.
        assertTrue(button.onMenuItemClick(new RoboMenuItem(item)));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(type, pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        // The button keeps the picked file's path, which saving then uses.
        assertEquals(audio.getPath(), button.getSelectedAudioFile());
        for (int id : switchesOff) {
            // Each id is clicked once, which turns that switch off.
            activity.findViewById(id).performClick();
        }

        activity.findViewById(R.id.save).performClick();
        assertTrue(result(activity));
        List<File> output = newFiles(video);
        assertEquals(1, output.size());
        assertEquals(10.0, TestVideos.seconds(output.get(0), "vide"), 0.01);
        // Adding audio must leave the picture untouched: the video samples equal the clip's.
        assertEquals(TestVideos.samples(video, "vide"), TestVideos.samples(output.get(0), "vide"));
        return output.get(0);
    }

    @Test
    public void addAudioReplacesTheSoundWithThePickedAac() throws Exception {
        File aac = TestVideos.aac(new File(dir.getParentFile(), "music.aac"), 16);
        // Loop is switched off, so the sound keeps its own length instead of filling the video.
        File output = addAudio(R.id.from_aac, "audio/aac", aac, R.id.loop_audio);
        // 16 * 1024 / 8000 = 2.048 seconds, the length of the unlooped AAC.
        assertEquals(16 * 1024 / 8000.0, TestVideos.seconds(output, "soun"), 0.01);
        // One sound track whose samples are exactly the AAC's, in order, so the clip's own sound
        // is gone.
        assertEquals(Arrays.asList(TestVideos.samples(new AACTrackImpl(new FileDataSourceImpl(aac)))),
                TestVideos.samples(output, "soun"));
    }

    @Test
    public void addAudioLoopsTheSoundOfThePickedVideoOverTheVideo() throws Exception {
        File m4a = TestVideos.mp4(new File(dir.getParentFile(), "music.m4a"), 3, "soun");
        // Picked as video/mp4, with no switch touched, so looping and replacing keep their
        // defaults.
        File output = addAudio(R.id.from_another_video, "video/mp4", m4a);
        assertEquals(10.0, TestVideos.seconds(output, "soun"), 0.01);
        List<ByteBuffer> sound = TestVideos.samples(m4a, "soun").get(0);
        List<ByteBuffer> looped = new ArrayList<>();
        // The three sound samples repeat to fill ten, at indices 0, 1, 2, 0, 1, 2, 0, 1, 2, 0.
        for (int i = 0; i < 10; i++) {
            looped.add(sound.get(i % 3));
        }
        assertEquals(Arrays.asList(looped), TestVideos.samples(output, "soun"));
    }

    @Test
    public void addAudioWithoutReplacingKeepsTheOriginalSound() throws Exception {
        File aac = TestVideos.aac(new File(dir.getParentFile(), "music.aac"), 16);
        // Both switches are off: there is no loop, and the original sound is kept.
        File output = addAudio(R.id.from_aac, "audio/aac", aac, R.id.loop_audio, R.id.replace_original_audio);
        // The output has two sound tracks: the clip's own sound first, then the unlooped AAC.
        assertEquals(Arrays.asList(TestVideos.samples(video, "soun").get(0),
                TestVideos.samples(new AACTrackImpl(new FileDataSourceImpl(aac)))),
                TestVideos.samples(output, "soun"));
    }
}
