/*
 * Starts TelecineService through Robolectric with TelecineService.newIntent and a chosen result
 * code, under the shadows named in Config. Each case then follows the service through what it
 * leaves behind: views in the shadow window manager, notifications looked up by id, and events
 * logged under the "Answers" tag. Work done on the recorder's and image loader's own threads is
 * waited for by alternately advancing the main looper and sleeping for real. Preferences are
 * written with commit before start, so the service sees them when it is created.
 */
package com.tools.screenshot.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.viewer.fragments.VideosScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recorder service as the capture service starts it (TelecineService.newIntent with the
 * screen-capture grant), on the device stand-ins: the screen (device package), the encoder and the
 * media scanner (this package), Robolectric's MediaRecorder and MediaMuxer. No frame reaches the
 * encoder, so the files hold no picture; what is checked is what the app's code does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRecordingProjection.class, ShadowSurfaceEncoder.class, ShadowScanner.class})
public class TelecineServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    public void countdownThenOverlaysAndTheMagicButtonPausesResumesAndStopsIntoTheVideos() throws Exception {
        // The camera feature and the audio permission are granted to match the pref_show_camera
        // and record_audio settings written below.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A 4 by 4 red PNG is written as the overlay image. Its centre pixel is compared later to
        // prove the picked file's content reached the overlay.
        File picked = new File(app.getFilesDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(picked);
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Settings used: magic button on, a 1 second countdown, recording duration shown, camera,
        // audio, the overlay image given as a file uri, and the image and text overlays both
        // enabled.
        prefs.edit().putBoolean("magic_button", true).putInt("pref_countdown_secs", 1)
                .putBoolean("show_recording_duration", true).putBoolean("pref_show_camera", true)
                .putBoolean("record_audio", true).putString("pref_overlay_image_path", Uri.fromFile(picked).toString())
                .putBoolean(app.getString(R.string.pref_overlay_image), true)
                .putBoolean(app.getString(R.string.pref_overlay_text), true).commit();
        TelecineService service = start(Activity.RESULT_OK);
        // The output file already exists right after the start command, before any frame or stop.
        File file = new File(service.recorder.configuration.getOutputFile());
        assertTrue(file.exists());
        assertEquals(app.getString(R.string.running), text(shadowOf(service).getLastForegroundNotification()));

        // Before the countdown ends, the first window is the countdown itself.
        View countdown = windows().get(0);
        assertTrue(countdown instanceof CountdownTextView);
        // 16sp, scaled once by the display's density
        assertEquals(16 * app.getResources().getDisplayMetrics().scaledDensity, ((TextView) countdown).getTextSize(), 0.01f);
        // Advancing the main looper by 1000 ms, the configured 1 second countdown, removes the
        // countdown window and adds the recording overlays.
        idle(1000);
        assertFalse(windows().contains(countdown));
        List<View> overlays = windows();
        // Five overlays, in window order: the magic button, a text view, the camera view, the
        // image view, and a second text view.
        assertEquals(5, overlays.size());
        assertTrue(overlays.get(0) instanceof MagicButtonView);
        assertTrue(overlays.get(1) instanceof TextView);
        assertTrue(overlays.get(2) instanceof CameraView);
        final ImageView overlayImage = (ImageView) overlays.get(3);
        // The image loads off the main thread, so this polls up to 250 times, each time advancing
        // the looper 20 ms and sleeping 20 ms, until the drawable is a GlideDrawable.
        for (int i = 0; i < 250 && !(overlayImage.getDrawable() instanceof GlideDrawable); i++) {
            idle(20);
            Thread.sleep(20);
        }
        Bitmap shown = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Draws the loaded drawable into a 4 by 4 bitmap. Reading pixel (2, 2) checks the red
        // picked image rather than just that some drawable is set.
        overlayImage.getDrawable().setBounds(0, 0, 4, 4);
        overlayImage.getDrawable().draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(2, 2));
        assertTrue(overlays.get(4) instanceof TextView);
        assertTrue(logged("start{what=recording, from=service}"));

        View button = overlays.get(0).findViewById(R.id.record_overlay_stop);
        // One tap pauses and the next resumes. After each, 500 ms of main-looper time is advanced
        // before the log is checked.
        tap(button, 0);
        idle(500);
        assertTrue(logged("pause{what=recording, from=magic_button}"));
        tap(button, 0);
        idle(500);
        assertTrue(logged("resume{what=recording, from=magic_button}"));

        // The second tap's event time is 100 ms after the first, so the two count as a pair, and
        // that pair logs a stop instead of a pause. The overlay windows are already gone before
        // any waiting.
        tap(button, 0);
        tap(button, 100);
        assertTrue(logged("stop{what=recording, from=magic_button}"));
        assertTrue(windows().isEmpty());
        awaitStopped(service);
        // Notification 23423 is posted once the recording is saved. Its title and its two actions,
        // share then delete, are checked in that order.
        assertEquals(app.getString(R.string.notification_captured_title), title(notification(23423)));
        // No frame can be read from the recording, so the saved notification has no picture.
        Notification.Action[] actions = notification(23423).actions;
        assertEquals(2, actions.length);
        assertEquals(app.getString(R.string.share), String.valueOf(actions[0].title));
        assertEquals(app.getString(R.string.delete), String.valueOf(actions[1].title));
        // The recorded file's name is expected as the videos screen's entry at index 0.
        VideosScreen videos = new VideosScreen(1);
        assertEquals(file.getName(), videos.name(0));
    }

    @Test
    public void withoutPauseTheTimerStopsTheProjectionRecorder() throws Exception {
        // With pause off and no countdown, the recorder is a ProjectionScreenRecorder. A 0 minute
        // stop-by-time limit means the timer's stop comes as soon as the looper is advanced in
        // awaitStopped.
        prefs.edit().putBoolean("pause_recording", false).putBoolean(app.getString(R.string.pref_enable_countdown), false)
                .putBoolean(app.getString(R.string.pref_stop_by_time), true).putInt("stop_by_timer_value_mins", 0).commit();
        TelecineService service = start(Activity.RESULT_OK);
        assertTrue(service.recorder instanceof ProjectionScreenRecorder);
        // The private mediaRecorder field is read by reflection to get its shadow. That shadow
        // shows the recorder is recording into exactly the configured output path.
        MediaRecorder mediaRecorder = (MediaRecorder) field(service.recorder, "mediaRecorder");
        ShadowMediaRecorder shadowRecorder = Shadow.extract(mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowRecorder.getState());
        String path = service.recorder.configuration.getOutputFile();
        assertEquals(path, shadowRecorder.getOutputPath());

        awaitStopped(service);
        assertTrue(logged("stop{what=recording, from=timer}"));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowRecorder.getState());
        assertTrue(ShadowScanner.scanned.contains(path));
        assertNotNull(notification(23423));
    }

    @Test
    public void aFailedRecorderThatCanPauseLeadsToTurningPauseOff() throws Exception {
        // RESULT_CANCELED makes the recorder fail to start. The service stops itself and posts
        // error notification 4243, whose content intent opens the error handler activity.
        TelecineService service = start(Activity.RESULT_CANCELED);
        assertTrue(shadowOf(service).isStoppedBySelf());
        notification(4243).contentIntent.send();
        Intent handler = shadowOf(app).getNextStartedActivity();
        assertEquals(PauseableRecoderErrorHandlerActivity.class.getName(), handler.getComponent().getClassName());

        Robolectric.buildActivity(PauseableRecoderErrorHandlerActivity.class, handler).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button click posted. The read below defaults to true, so false can only
        // come from a value actually written.
        idle(0);
        assertFalse(prefs.getBoolean("pause_recording", true));
    }

    private TelecineService start(int resultCode) {
        // The service is created and then given one start command, with flags 0 and start id 1, as
        // the system would deliver the first start.
        return Robolectric.buildService(TelecineService.class,
                TelecineService.newIntent(app, resultCode, new Intent())).create().startCommand(0, 1).get();
    }

    private List<View> windows() {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Returns a copy of the window manager's view list. The snapshot stays fixed while windows
        // change, and each later call reads the current state again.
        return new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews());
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    // Matches whole messages logged under the "Answers" tag, such as "stop{what=recording,
    // from=timer}".
    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            if (item.msg.equals(event)) return true;
        }
        return false;
    }

    private static Object field(Object object, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so the named field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private static void tap(View view, long after) {
        // Down and up are 10 ms apart in event time, starting after ms past now. Only the events'
        // timestamps move; the clock is not advanced, so tap(button, 100) looks 100 ms later than
        // tap(button, 0) to the view.
        long t = SystemClock.uptimeMillis() + after;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits for the recorder's threads, then for the saved notification to end the service. */
    private static void awaitStopped(TelecineService service) throws Exception {
        ShadowService shadow = shadowOf(service);
        // Up to 250 rounds of 20 ms looper time plus 20 ms real sleep, about 5 s each way. The
        // final assertion fails the test if the service never stopped itself.
        for (int i = 0; i < 250 && !shadow.isStoppedBySelf(); i++) {
            idle(20);
            Thread.sleep(20);
        }
        assertTrue(shadow.isStoppedBySelf());
    }
}
