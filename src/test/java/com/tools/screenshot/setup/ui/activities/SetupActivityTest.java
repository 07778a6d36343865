/*
 * Drives SetupActivity under Robolectric through its setup steps and checks that it ends by
 * starting HomeActivity. A test first grants storage and answers the overlay request via
 * launchWithStorageGranted, which also fills setupActivity. It then answers the capture consent
 * request and polls with awaitHome, because the capture and the root check finish off the main
 * thread. Results are read from the default shared preferences and the output directory, and the
 * storage denial test builds its own activity instead.
 */
package com.tools.screenshot.setup.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric builds a new application for each test, so granted permissions and preferences from
 * one test do not carry into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    /** The root check runs `su`: it must be the stand-in in stubs/bin, never this machine's. */
    @BeforeClass
    public static void suIsTheStandIn() {
        File su = null;
        // Directories are scanned in PATH order, and the su == null guard keeps the first
        // executable hit, which is the one a shell would run.
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (su == null && new File(dir, "su").canExecute()) {
                su = new File(dir, "su");
            }
        }
        assertEquals(new File("stubs/bin/su").getAbsolutePath(), su.getAbsolutePath());
    }

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set only by launchWithStorageGranted, so it stays null in
     * storagePermissionDeniedFinishesSetup, which keeps its own local activity.
     */
    private SetupActivity setupActivity;

    private ShadowActivity launchWithStorageGranted() {
        // Both permissions are granted before the activity is built, so the shadow already reports
        // them as held when setup() runs the activity's checks.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so any requests the activity
        // makes while starting are already queued afterwards.
        setupActivity = Robolectric.buildActivity(SetupActivity.class, launcher).setup().get();
        ShadowActivity activity = shadowOf(setupActivity);
        // 2: the overlay permission, granted in the system settings
        ShadowActivity.IntentForResult overlay = activity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // This is set before the result is delivered, so a Settings.canDrawOverlays check made
        // while handling the result sees the grant.
        ShadowSettings.setCanDrawOverlays(true);
        activity.receiveResult(overlay.intent, Activity.RESULT_OK, null);
        return activity;
    }

    /** The capture and the root check end on other threads; home opens when they are done. */
    private static Intent awaitHome(ShadowActivity activity) throws InterruptedException {
        // At most 200 rounds with a 25 ms sleep each, about five seconds of waiting before giving
        // up with null.
        for (int i = 0; i < 200; i++) {
            Intent started;
            // All queued starts are drained each round. Intents with no component, or aimed at
            // other activities, are dropped.
            while ((started = activity.getNextStartedActivity()) != null) {
                if (started.getComponent() != null
                        && HomeActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            // Runs work that background threads posted back to the main thread, so their results
            // can lead to the HomeActivity start.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return null;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Test
    public void screenCaptureGrantStoresTheResultAndOpensHome() throws Exception {
        ShadowActivity activity = launchWithStorageGranted();
        // 1: the screen capture consent; the test capture saves a frame through ImageSaver
        ShadowActivity.IntentForResult capture = activity.getNextStartedActivityForResult();
        assertEquals(1, capture.requestCode);
        // The grant comes with a non-null, empty Intent as data. The fallback test instead sends
        // null.
        activity.receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        Intent home = awaitHome(activity);
        assertNotNull(home);
        // Only true if the root check succeeded, which depends on the su that suIsTheStandIn
        // pinned down.
        assertTrue(preferences().getBoolean("root_status_pref", false));
        assertTrue(setupActivity.isFinishing());
        // The returned intent must be able to launch HomeActivity on its own, with a fragment
        // placed in its container.
        assertNotNull(Robolectric.buildActivity(HomeActivity.class, home).setup().get()
                .getFragmentManager().findFragmentById(com.tools.screenshot.R.id.container));
    }

    @Test
    public void captureWithoutImageFallsBackToTheRootScreenshot() throws Exception {
        ShadowActivity activity = launchWithStorageGranted();
        ShadowActivity.IntentForResult capture = activity.getNextStartedActivityForResult();
        // a grant without its data gives no projection, so the capture reports no image
        activity.receiveResult(capture.intent, Activity.RESULT_OK, null);

        Intent home = awaitHome(activity);
        assertNotNull(home);
        // su ran screencap (stand-ins), which wrote its 8x8 image into the output directory
        File[] images = OutputDirectorySetting.getDirectory(preferences()).listFiles();
        assertEquals(1, images.length);
        assertEquals(8, BitmapFactory.decodeFile(images[0].getPath()).getWidth());
        assertTrue(preferences().getBoolean("root_status_pref", false));
    }

    @Test
    public void storagePermissionDeniedFinishesSetup() {
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // No permissions are granted here, so the activity asks for them during setup and this
        // records that request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // One denial for each of the two storage permissions, sent with the request code the
        // activity itself used.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertTrue(activity.isFinishing());
    }
}
