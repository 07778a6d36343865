/*
 * Tests ScreenshotTriggersService started as the home screen starts it: a manager from
 * ScreenshotManagerModule starts the service, and if root_status_pref is true it first asks for
 * capture consent and passes the grant on. Each case then fires one trigger: the notification tap,
 * the overlay button, a shake after a delay, the system screenshot observer, or the boot
 * broadcast. A capture is checked by decoding the first file in the output directory and comparing
 * its size with the display's real size and its centre pixel with framePixel. Saving runs off the
 * main thread, so await polls by advancing the main looper and sleeping between checks.
 */
package com.tools.screenshot.screenshot;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each trigger of the capture service, from the manager's start to an image file of the device's
 * frame (the device package's MediaProjection stand-in), and what happens after the save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTriggersServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private File outputDir;

    @Before
    public void setUp() {
        // A device where setup found screen capture possible, saving PNG so pixels read back exactly.
        prefs.edit().putBoolean("root_status_pref", true).putString("screenshot_image_format", "1").commit();
        // The output directory is read after the preferences above are committed, from the same
        // preferences the service uses.
        outputDir = OutputDirectorySetting.getDirectory(prefs);
    }

    @Test
    public void notificationTapSavesTheFrameOnceAndTheSavedImageActionsRun() throws Exception {
        // A message and a sound after capture are switched on. They are checked below as the saved
        // toast and a 100 ms vibration.
        prefs.edit().putBoolean("display_msg_after_capture", true).putBoolean("play_sound_after_capture", true).commit();
        ScreenshotTriggersService service = startFromManager();
        // The running service shows its foreground notification under id 1213, and the tap intent
        // is taken from that notification.
        assertEquals(1213, shadowOf(service).getLastForegroundNotificationId());
        Notification running = shadowOf(service).getLastForegroundNotification();

        // the tap on the service notification; a second capture while the first one runs is refused
        Intent tap = sentServiceIntent(running.contentIntent);
        // The same tap intent is delivered twice with start ids 2 and 3. The single file in the
        // output directory afterwards shows that only one capture was saved.
        service.onStartCommand(tap, 0, 2);
        service.onStartCommand(tap, 0, 3);
        // The image is waited for first, then the activity opened after the save. Both happen off
        // the test thread.
        final File image = awaitImage();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        assertFrame(image);
        assertEquals(1, outputDir.listFiles().length);
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        Intent slider = shadowOf(app).getNextStartedActivity();
        // The opened activity gets the saved file's absolute path in its "path" extra.
        assertEquals(image.getAbsolutePath(), slider.getStringExtra("path"));

        // switched to "save silently" while the service runs: the saved-image notification (id 102)
        // with share and delete actions
        prefs.edit().putString("open_screen_after_capture", "5").commit();
        // The first image is deleted so the next capture is again the only file, which is what
        // awaitImage reads as files[0].
        image.delete();
        service.onStartCommand(tap, 0, 2);
        final File saved = awaitImage();
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(notifications).getNotification(102) != null;
            }
        });
        Notification notification = shadowOf(notifications).getNotification(102);

        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), ShadowResolveInfo.newResolveInfo("share", "com.example", "Share"));
        // Share starts a chooser and cancels notification 102. Delete then removes the saved file
        // from disk.
        notification.actions[0].actionIntent.send();
        idleMain();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(notifications).getNotification(102));

        notification.actions[1].actionIntent.send();
        idleMain();
        assertFalse(saved.exists());

        // the service notification's last action stops the service
        running.actions[running.actions.length - 1].actionIntent.send();
        // A freshly built manager is asked whether the service runs, as a later home screen would
        // ask. The stopped-service record confirms the stop reached the service.
        idleMain();
        assertFalse(new ScreenshotManagerModule().screenshotManager(app, prefs, true).isRunning());
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void overlayButtonAsksThenCapturesRecordsMovesAndToggles() throws Exception {
        // The overlay trigger is switched on, so the service adds its floating button to the
        // window manager.
        prefs.edit().putBoolean("toogle_overlay_trigger_pref", true).commit();
        ScreenshotTriggersService service = startFromManager();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        View overlay = null;
        // The overlay is found as the window view holding R.id.icon_menu; if several match, the
        // last one is kept.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(R.id.icon_menu) != null) overlay = view;
        }

        // ask-me (default on-click action): a tap opens the menu
        tap(overlay, 10, 10);
        // The tap has opened the menu, and its screenshot item captures just as the notification
        // tap does.
        View menu = overlay.findViewById(R.id.menu);
        assertEquals(View.VISIBLE, menu.getVisibility());

        overlay.findViewById(R.id.screenshot).performClick();
        idleMain();
        assertFrame(awaitImage());

        // Started services are cleared so the next started service read is the one the record item
        // starts.
        shadowOf(app).clearStartedServices();
        overlay.findViewById(R.id.record).performClick();
        Intent recorder = shadowOf(app).getNextStartedService();
        assertEquals("com.tools.screenshot.recorder.TelecineService", recorder.getComponent().getClassName());
        // The recorder's start intent carries the consent grant under EXTRA_RESULT_DATA, so
        // recording can start without asking again.
        assertNotNull(recorder.getParcelableExtra(ScreenshotTriggersService.EXTRA_RESULT_DATA));

        // a drag saves the button's position
        long t = SystemClock.uptimeMillis();
        // The down is at (10, 10) and the move at (110, 90), a shift of 100 by 80 pixels, stored
        // as 100 and 80. The -1 defaults make sure both keys were actually written.
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 110, 90, 0));
        assertEquals(100, prefs.getInt("pref_x_pos_overlay_trigger", -1));
        assertEquals(80, prefs.getInt("pref_y_pos_overlay_trigger", -1));

        // the overlay-button setting and the size, as the Triggers screen writes them, reach the attached button
        prefs.edit().putBoolean("overlay_button_preference", false).commit();
        // Preference changes reach the service once the main looper runs. Turning the button off
        // detaches it, and turning it on again reattaches it.
        idleMain();
        assertFalse(service.triggerOverlayManager.isAttached());
        prefs.edit().putBoolean("overlay_button_preference", true).putInt("overlay_button_size_preference", 100).commit();
        idleMain();
        assertTrue(service.triggerOverlayManager.isAttached());
        // With size 100, the icon's width is expected to be 80 dp turned into pixels and rounded,
        // for example 160 at density 2.
        assertEquals(Math.round(80 * app.getResources().getDisplayMetrics().density),
                overlay.findViewById(R.id.icon_menu).getLayoutParams().width);

        // the service notification's toggle action hides and shows the button
        Notification running = shadowOf(service).getLastForegroundNotification();
        // The last action of the service notification toggles the button. Sending it twice, with
        // start ids 4 and 5, hides and then shows it.
        Intent toggle = sentServiceIntent(running.actions[running.actions.length - 1].actionIntent);
        service.onStartCommand(toggle, 0, 4);
        idleMain();
        assertFalse(service.triggerOverlayManager.isAttached());
        service.onStartCommand(toggle, 0, 5);
        idleMain();
        assertTrue(service.triggerOverlayManager.isAttached());
    }

    @Test
    public void shakeCapturesAfterTheDelayAndScreenLockStopsTheService() throws Exception {
        // With a 2 second delay, a shake only schedules the capture. Screen-off stopping is
        // switched on for the end of this case.
        prefs.edit().putFloat("delay_before_screenshot", 2f).putBoolean("stop_service_on_phone_lock", true).commit();
        ScreenshotTriggersService service = startFromManager();

        service.shakeTrigger.hearShake();
        idleMain();
        // idleMain runs only tasks already due, without moving the clock, so no file exists before
        // the 2 seconds are advanced.
        assertEquals(0, outputDir.listFiles().length);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFrame(awaitImage());

        // A screen-off broadcast stops the service, as stop_service_on_phone_lock asks.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleMain();
        assertFalse(new ScreenshotManagerModule().screenshotManager(app, prefs, true).isRunning());
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void buttonsComboScreenshotOfAnUnrootedDeviceIsMovedIntoTheOutputDir() throws Exception {
        // Without screen capture, the manager starts the service with no consent step, and the
        // service relies on the system's own screenshot folder.
        prefs.edit().putBoolean("root_status_pref", false).commit();
        // the observer keeps the folders it found when its class loaded (storage of an earlier test)
        File systemDir = null;
        // The static screenshotDirs set is read by reflection, and its entry ending in
        // Pictures/Screenshots becomes the folder written to.
        for (String dir : ReflectionHelpers.<Set<String>>getStaticField(LatestScreenshotObserver.class, "screenshotDirs")) {
            if (dir.endsWith("Pictures/Screenshots")) systemDir = new File(dir);
        }
        systemDir.mkdirs();
        // Writes a display-sized PNG filled with framePixel into the system folder, so the moved
        // file passes the same assertFrame check as a captured one.
        File systemShot = new File(systemDir, "Screenshot_1.png");
        Point size = displaySize();
        Bitmap frame = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        frame.eraseColor(framePixel());
        FileOutputStream out = new FileOutputStream(systemShot);
        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        MediaStoreStandIn.path = systemShot.getAbsolutePath();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);

        ScreenshotTriggersService service = startFromManager();
        // In this mode the service has no screenshoter and no shake trigger.
        assertNull(service.screenshoter);
        assertNull(service.shakeTrigger);
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        assertFrame(awaitImage());
        assertFalse(systemShot.exists());
    }

    @Test
    public void bootStartsTheServiceOnlyWithAutoStart() {
        // Boot without auto_start_service starts nothing. The same broadcast after the preference
        // is set starts the trigger service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleMain();
        assertNull(shadowOf(app).getNextStartedService());

        prefs.edit().putBoolean("auto_start_service", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleMain();
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * The home screen's start: the manager the setup result picks starts the service; with screen
     * capture it first asks for the consent and passes the grant on.
     */
    private ScreenshotTriggersService startFromManager() {
        // The consent path is taken only when root_status_pref is true; it defaults to false.
        boolean canCapture = prefs.getBoolean("root_status_pref", false);
        ScreenshotManager manager = new ScreenshotManagerModule().screenshotManager(app, prefs, canCapture);
        // A bare activity hosts the consent request, so its startActivityForResult can be read
        // from its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.withActivity(activity);
        // Earlier starts are cleared so getNextStartedService below returns the intent this start
        // sends.
        shadowOf(app).clearStartedServices();
        manager.start();
        if (canCapture) {
            // The consent request's own requestCode is answered with RESULT_OK and an empty
            // Intent, standing for the grant the manager passes on.
            ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
            manager.handleActivityResult(consent.requestCode, Activity.RESULT_OK, new Intent());
        }
        assertTrue(manager.isRunning());

        Intent start = shadowOf(app).getNextStartedService();
        // Queued activity starts are dropped, so later peeks see only activities started after the
        // service runs.
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildService(ScreenshotTriggersService.class, start).create().startCommand(0, 1).get();
    }

    /** The first image in the output dir, once it is complete. */
    private File awaitImage() throws Exception {
        // A file counts as ready only once it decodes. A file still being written fails to decode,
        // so the wait goes on.
        await(new Callable<Boolean>() {
            public Boolean call() {
                File[] files = outputDir.listFiles();
                return files != null && files.length > 0 && decode(files[0]) != null;
            }
        });
        File image = outputDir.listFiles()[0];
        // The extension must match the PNG format chosen in setUp.
        assertTrue(image.getName().endsWith(".png"));
        return image;
    }

    private void assertFrame(File image) {
        Bitmap bitmap = decode(image);
        assertNotNull(bitmap);
        Point size = displaySize();
        // Width and height must equal the display's real size, and the centre pixel must equal
        // framePixel.
        assertEquals(size.x, bitmap.getWidth());
        assertEquals(size.y, bitmap.getHeight());
        assertEquals(framePixel(), bitmap.getPixel(size.x / 2, size.y / 2));
    }

    /** The stand-in frame's RGBA bytes as a bitmap reads them (the host's native order may differ from a device's). */
    private static int framePixel() {
        // copyPixelsFromBuffer copies the four bytes in the bitmap's native pixel layout. Reading
        // the pixel back gives the colour those bytes mean on this host.
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        pixel.copyPixelsFromBuffer(ByteBuffer.wrap(new byte[]{0x33, (byte) 0x99, (byte) 0xff, (byte) 0xff}));
        return pixel.getPixel(0, 0);
    }

    private static Bitmap decode(File image) {
        try {
            // The file is decoded from its bytes, and a file that is not a readable image gives
            // null. The IOException is turned into an AssertionError because decode is called
            // inside Callable.call methods that declare no checked exception.
            byte[] bytes = Files.readAllBytes(image.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private Point displaySize() {
        // getRealSize gives the full display size, including areas taken by system bars.
        Point size = new Point();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    /** What the system hands the service when a notification's service PendingIntent fires. */
    private Intent sentServiceIntent(PendingIntent pendingIntent) throws Exception {
        // Clears started services, fires the PendingIntent, and returns the intent the system
        // would hand the service. The test then passes it to onStartCommand itself.
        shadowOf(app).clearStartedServices();
        pendingIntent.send();
        return shadowOf(app).getNextStartedService();
    }

    private static void tap(View view, float x, float y) {
        // Down and up share the same point, 10 ms apart in event time, so the view sees a tap and
        // not a drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void idleMain() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 300 rounds of 20 ms looper time plus 20 ms real sleep, about 6 s. The final call
        // fails the test if the condition never became true.
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    /**
     * Stand-in for the media store: its newest image is the system screenshot the test wrote.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query returns this path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Values go in by position, so the caller's projection must have exactly two columns,
            // path first and a time in seconds second. addRow throws if the row's length differs
            // from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, System.currentTimeMillis() / 1000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The other operations do nothing: no type, no inserted uri, and 0 rows deleted or
            // updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
