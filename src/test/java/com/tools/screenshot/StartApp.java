/*
 * Runs the app from launch to the home screen under Robolectric, the way a device would. It walks
 * SetupActivity by answering each activity it starts for a result with RESULT_OK, until it starts
 * HomeActivity. It then builds that activity with the drawer open and writes a PNG of the window
 * and a text file listing the texts on screen.
 */
package com.tools.screenshot;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.setup.ui.activities.SetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Starts the app as a device launches it, under Robolectric: the Application, then the launcher
 * activity from the manifest; the user's part of setup (storage, overlay and screen capture
 * consent) is answered yes. Writes what the home screen shows, with its drawer open, to
 * target/start/home.png and its visible texts to target/start/home.txt. Not a test (no *Test name):
 * run it with
 * mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so SetupActivity is started the same way a
        // home screen would start the app.
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The storage permissions are granted before setup starts, so setup does not stop to ask
        // for them.
        org.robolectric.Shadows.shadowOf(application).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity setup = org.robolectric.Shadows.shadowOf(
                Robolectric.buildActivity(SetupActivity.class, launcher).setup().get());

        Intent home = null;
        // The loop runs at most 400 rounds of about 25 ms each, roughly ten seconds, and ends as
        // soon as HomeActivity is started. If that never happens, home stays null.
        for (int i = 0; i < 400 && home == null; i++) {
            ShadowActivity.IntentForResult request = setup.getNextStartedActivityForResult();
            if (request != null) {
                // The overlay flag is set before the result is delivered, so setup finds the
                // permission granted when it checks on that result.
                ShadowSettings.setCanDrawOverlays(true);
                // Every request gets RESULT_OK, whether it is for the overlay setting or the
                // screen capture consent, which answers yes on the user's behalf.
                setup.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
            }
            Intent started = setup.getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && HomeActivity.class.getName().equals(started.getComponent().getClassName())) {
                home = started;
            }
            // Idling runs the work setup has posted to the main thread, and the sleep gives its
            // background threads time to finish.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }

        // visible() attaches and lays out the window, which gives the decor view the nonzero width
        // and height the bitmap needs.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();

        View window = activity.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi, which is two pixels per dp, so the
        // image is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(dir, "home.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, "home.txt"), "UTF-8")) {
            // The first line records which activity was captured, and the texts on screen follow
            // it.
            texts.println(activity.getClass().getName());
            printTexts(window, texts);
        }
        System.out.println("home screen written to " + dir.getAbsolutePath() + "/home.png and home.txt");
    }

    /**
     * Walks the view tree depth first, in child order. A hidden view returns before its children
     * are visited, since isShown is false for them too. Buttons are TextViews, so their labels are
     * printed, while empty texts are skipped.
     */
    private static void printTexts(View view, PrintWriter out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
