package com.tools.screenshot.screenshot;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.notifications.NotificationActionReceiver;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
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
 * frame (the start issue's MediaProjection stand-in), and what happens after the save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTriggersServiceTest {

    private static final int FRAME_COLOR = Color.rgb(0x33, 0x99, 0xff);

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private File outputDir;

    @Before
    public void setUp() {
        // A device where setup found screen capture possible, saving PNG so pixels read back exactly.
        prefs.edit().putBoolean("root_status_pref", true).putString("screenshot_image_format", "1").commit();
        outputDir = OutputDirectorySetting.getDirectory(prefs);
    }

    @Test
    public void notificationTapSavesTheFrameOnceAndTheSavedImageActionsRun() throws Exception {
        ScreenshotTriggersService service = startFromManager();
        assertEquals(1213, shadowOf(service).getLastForegroundNotificationId());

        // a second capture while the first one runs is refused
        service.onStartCommand(ScreenshotTriggersService.intentCapture(app), 0, 2);
        service.onStartCommand(ScreenshotTriggersService.intentCapture(app), 0, 3);
        final File image = awaitImage(1);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(1, outputDir.listFiles().length);
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        Intent slider = shadowOf(app).getNextStartedActivity();
        assertTrue(slider.getComponent().getClassName().endsWith("ImageSliderActivity"));

        // "save silently": the saved-image notification (id 102) with share and delete actions
        prefs.edit().putString("open_screen_after_capture", "5").commit();
        service = startFromManager();
        image.delete();
        service.onStartCommand(ScreenshotTriggersService.intentCapture(app), 0, 2);
        final File saved = awaitImage(1);
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(notifications).getNotification(102) != null;
            }
        });
        Notification notification = shadowOf(notifications).getNotification(102);

        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), new ResolveInfo());
        notification.actions[0].actionIntent.send();
        idleMain();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(notifications).getNotification(102));

        notification.actions[1].actionIntent.send();
        idleMain();
        assertFalse(saved.exists());

        app.sendBroadcast(NotificationActionReceiver.intentStopService());
        idleMain();
        assertFalse(new ScreenshotManagerModule().screenshotManager(app, prefs, true).isRunning());
    }

    @Test
    public void overlayButtonAsksThenCapturesRecordsMovesAndToggles() throws Exception {
        ScreenshotTriggersService service = startFromManager();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        View overlay = shadowOf(windowManager).getViews().get(0);

        // ask-me (default on-click action): a tap opens the menu
        tap(overlay, 10, 10);
        View menu = overlay.findViewById(R.id.menu);
        assertEquals(View.VISIBLE, menu.getVisibility());

        overlay.findViewById(R.id.screenshot).performClick();
        idleMain();
        assertFrame(awaitImage(1));

        overlay.findViewById(R.id.record).performClick();
        assertEquals("com.tools.screenshot.recorder.TelecineService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // a drag saves the button's position
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 110, 90, 0));
        assertEquals(100, prefs.getInt("pref_x_pos_overlay_trigger", -1));
        assertEquals(80, prefs.getInt("pref_y_pos_overlay_trigger", -1));

        // the notification action hides and shows the button
        service.onStartCommand(ScreenshotTriggersService.intentToggleOverlayTrigger(app), 0, 4);
        assertFalse(service.triggerOverlayManager.isAttached());
        service.onStartCommand(ScreenshotTriggersService.intentToggleOverlayTrigger(app), 0, 5);
        assertTrue(service.triggerOverlayManager.isAttached());
    }

    @Test
    public void shakeCapturesAfterTheDelayAndScreenLockStopsTheService() throws Exception {
        prefs.edit().putFloat("delay_before_screenshot", 2f).putBoolean("stop_service_on_phone_lock", true).commit();
        ScreenshotTriggersService service = startFromManager();

        service.shakeTrigger.hearShake();
        idleMain();
        Thread.sleep(500);
        assertEquals(0, outputDir.listFiles().length);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFrame(awaitImage(1));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleMain();
        assertFalse(new ScreenshotManagerModule().screenshotManager(app, prefs, true).isRunning());
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void buttonsComboScreenshotIsMovedIntoTheOutputDir() throws Exception {
        File systemDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        systemDir.mkdirs();
        File systemShot = new File(systemDir, "Screenshot_1.png");
        Point size = displaySize();
        Bitmap frame = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        frame.eraseColor(FRAME_COLOR);
        FileOutputStream out = new FileOutputStream(systemShot);
        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        MediaStoreStandIn.path = systemShot.getAbsolutePath();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);

        startFromManager();
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        assertFrame(awaitImage(1));
        assertFalse(systemShot.exists());
    }

    @Test
    public void bootStartsTheServiceOnlyWithAutoStart() {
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
     * The home screen's start: the manager asks for the capture consent, the OK result starts the
     * service with the grant.
     */
    private ScreenshotTriggersService startFromManager() {
        ScreenshotManager manager = new ScreenshotManagerModule().screenshotManager(app, prefs, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.withActivity(activity);
        manager.start();
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        manager.handleActivityResult(consent.requestCode, Activity.RESULT_OK, new Intent());
        assertTrue(manager.isRunning());

        Intent start = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(ScreenshotTriggersService.class, start).create().startCommand(0, 1).get();
    }

    private File awaitImage(final int count) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                File[] files = outputDir.listFiles();
                return files != null && files.length >= count;
            }
        });
        File image = outputDir.listFiles()[0];
        assertTrue(image.getName().endsWith(".png"));
        return image;
    }

    private void assertFrame(File image) {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
        assertNotNull(bitmap);
        Point size = displaySize();
        assertEquals(size.x, bitmap.getWidth());
        assertEquals(size.y, bitmap.getHeight());
        assertEquals(FRAME_COLOR, bitmap.getPixel(size.x / 2, size.y / 2));
    }

    private Point displaySize() {
        Point size = new Point();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            idleMain();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    /**
     * Stand-in for the media store: its newest image is the system screenshot the test wrote.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, System.currentTimeMillis() / 1000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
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
