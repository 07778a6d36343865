/*
 * setUp runs before every test: it checks that the video tab is hidden, then stores the root flag
 * so each test's own open() can reach the tab. Tests either change preferences on the video tab
 * itself or open the sub-screens its preferences launch, using open() and fragment(), and edit
 * those. Results are read through VideoSettingsModule's static provide methods with the same
 * default preferences. Some results are then applied to a real ImageView, TextView or
 * Configuration to show they take effect. Device state such as the camera feature and the
 * RECORD_AUDIO grant is set per test on Robolectric's package manager and application shadows.
 */
package com.tools.screenshot.settings.video;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.SettingsScreens;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonBorderPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowRecordingDurationPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowTouchesPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BackgroundColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.OverlayTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.PowerOffPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.PauseRecordingPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.setup.Configuration;
import com.tools.screenshot.utils.SizeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video tab of the settings screen and the screens it opens: each change reaches
 * VideoSettingsModule, which the recorder and its overlays are injected from.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the screens the tests open and by the provide methods, so each reader sees what
     * the UI stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() {
        // Not rooted (setup's stored result): the video tab is not offered.
        assertEquals(View.GONE, SettingsScreens.open().getView().findViewById(R.id.tab_video).getVisibility());
        // commit() writes synchronously, so the flag is stored before the test body opens the
        // screen again.
        prefs.edit().putBoolean("root_status_pref", true).commit();
    }

    @Test
    public void eachVideoTabSettingReachesItsReader() {
        // Without this feature the camera switch is refused, as cameraIsRefusedOnADeviceWithoutOne
        // shows.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_video);
        // Some keys come from string resources and some from KEY constants. All values here are
        // Booleans for switches.
        final Object[][] changes = {
                {context.getString(R.string.pref_enable_countdown), false},
                {MagicButtonPreference.KEY, true},
                {MagicButtonBorderPreference.KEY, false},
                {ShowRecordingDurationPreference.KEY, true},
                {context.getString(R.string.pref_overlay_image), true},
                {context.getString(R.string.pref_overlay_text), true},
                {CameraPreference.KEY, true}};
        for (Object[] change : changes) {
            assertTrue(SettingsScreens.change(tab.findPreference((String) change[0]), change[1]));
        }
        final Preference showTouches = tab.findPreference(ShowTouchesPreference.KEY);
        // Show touches is changed through its click listener rather than change(). The assertion
        // below expects it to read true after this one click.
        showTouches.getOnPreferenceClickListener().onPreferenceClick(showTouches);

        assertFalse(VideoSettingsModule.provideCountdownInfo(context, prefs).isEnabled);
        assertTrue(VideoSettingsModule.provideMagicButtonInfo(prefs).isEnabled);
        assertFalse(VideoSettingsModule.provideMagicButtonInfo(prefs).showBorder);
        assertTrue(VideoSettingsModule.provideShowRecordingDuration(prefs));
        assertTrue(VideoSettingsModule.provideShowTouches(prefs));
        assertTrue(VideoSettingsModule.provideOverlayImageInfo(context, prefs).showImageOverlay);
        assertTrue(VideoSettingsModule.provideOverlayTextInfo(context, prefs).showOverlayText);
        assertTrue(VideoSettingsModule.provideCameraInfo(context, prefs).showCamera);
    }

    @Test
    public void cameraIsRefusedOnADeviceWithoutOne() {
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_video);
        // No camera feature is set in this test, so the listener vetoes, change() returns false
        // and nothing is stored.
        assertFalse(SettingsScreens.change(tab.findPreference(CameraPreference.KEY), true));
        assertEquals(context.getString(R.string.settings_camera_not_supported), ShadowToast.getTextOfLatestToast());
        assertFalse(VideoSettingsModule.provideCameraInfo(context, prefs).showCamera);
    }

    @Test
    public void eachVideoOptionReachesTheRecorderConfiguration() {
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_video);
        // The first preference on the video tab carries the intent for the video options screen.
        // open() builds the activity its component names.
        final Activity activity = open(tab.getPreferenceScreen().getPreference(0).getIntent());
        final PreferenceFragment options = fragment(activity);
        // The list values are Strings. The assertions expect them read back as the numbers
        // 8000000, 30, 2 and 50.
        final Object[][] changes = {
                {"pref_video_bit_rate", "8000000"},
                {"pref_video_frame_rate", "30"},
                {VideoOrientationPreference.KEY, "2"},
                {context.getString(R.string.pref_video_size_percentage), "50"},
                {RecordAudioPreference.KEY, true},
                {PauseRecordingPreference.KEY, false}};
        for (Object[] change : changes) {
            assertTrue(SettingsScreens.change(options.findPreference((String) change[0]), change[1]));
        }
        final Preference saveLocation = options.findPreference(context.getString(R.string.pref_save_location));
        final File dir = new File(context.getFilesDir(), "videos");
        // The click opens the text dialog for the save location, and enterText fills it and
        // presses OK.
        saveLocation.getOnPreferenceClickListener().onPreferenceClick(saveLocation);
        SettingsScreens.enterText(dir.getAbsolutePath());

        final VideoSettingsModule.VideoInfo info = VideoSettingsModule.provideVideoInfo(context, prefs);
        assertEquals(8000000, info.bitRate);
        assertEquals(30, info.frameRate);
        assertEquals(2, info.orientation);
        assertEquals(50, info.videoSizePercentage);
        assertEquals(dir, info.outputRoot);
        assertFalse(info.canPause);
        // Audio is switched on, but the microphone was asked for and not granted: no audio.
        final ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // This info was built before the grant, so it still has recordAudio false.
        assertFalse(info.recordAudio);
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A new call made after the grant reports audio on, so the permission is read again on
        // each provide call.
        assertTrue(VideoSettingsModule.provideVideoInfo(context, prefs).recordAudio);

        // Built from the first info, so its frame rate, bit rate and output root are what the
        // options screen stored.
        final Configuration configuration =
                new Configuration(context, VideoSettingsModule.provideFileNameFormat(), info);
        assertEquals(30, configuration.getFrameRate());
        assertEquals(8000000, configuration.getVideoEncodingBitRate());
        // The output file path begins with the directory entered in the save-location dialog.
        assertTrue(configuration.getOutputFile().startsWith(dir.getAbsolutePath()));
    }

    @Test
    public void stopOptionsReachTheRecorder() {
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_video);
        // The stop options screen is launched by the last preference on the video tab, at index
        // count minus one.
        final int last = tab.getPreferenceScreen().getPreferenceCount() - 1;
        final PreferenceFragment stop = fragment(open(tab.getPreferenceScreen().getPreference(last).getIntent()));
        final Object[][] changes = {
                {context.getString(R.string.pref_stop_by_time), true},
                {context.getString(R.string.pref_stop_by_shake), true},
                {ShakeSensitivityPreference.KEY, "15"},
                {PowerOffPreference.KEY, true}};
        for (Object[] change : changes) {
            assertTrue(SettingsScreens.change(stop.findPreference((String) change[0]), change[1]));
        }

        final VideoSettingsModule.StopOptions options = VideoSettingsModule.provideStopOptions(context, prefs);
        assertTrue(options.time.stopWhenTimeExpires);
        // No time value is changed here. The assertion expects 300 seconds from what is stored
        // once the screens have opened.
        assertEquals(300L, options.time.timeLeftInSecs);
        assertTrue(options.shake.shakeToStop);
        assertEquals(15, options.shake.shakeSensitivity);
        // Follows from PowerOffPreference set to true above.
        assertTrue(VideoSettingsModule.isStopOnScreenOff(options));
    }

    @Test
    public void overlayAndCameraSettingsReachTheirOverlays() throws Exception {
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_video);

        final Activity imageActivity = open(tab.findPreference("launch_image_overlay_setings").getIntent());
        final PreferenceFragment image = fragment(imageActivity);
        // The return values are not checked here; the effect is asserted on the overlay view
        // below.
        SettingsScreens.change(image.findPreference(ImageSizePreference.KEY), "120");
        SettingsScreens.change(image.findPreference(ImageOpacityPreference.KEY), "50");
        final Preference path = image.findPreference(ImagePathPreference.KEY);
        // The click starts a picker activity. Robolectric records it as the next started activity,
        // which receiveResult answers below.
        path.getOnPreferenceClickListener().onPreferenceClick(path);
        final File png = new File(context.getFilesDir(), "overlay.png");
        // Writes a real 4x4 PNG, so the returned Uri points at an existing image file.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final Uri picked = Uri.fromFile(png);
        // The result is delivered as if the picker had returned it, and the asserted stored value
        // is the Uri as a string.
        shadowOf(imageActivity).receiveResult(shadowOf(imageActivity).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), prefs.getString(ImagePathPreference.KEY, null));
        final ImageView imageOverlay = new ImageView(context);
        // The view is given layout params before apply(), which is expected to set their width.
        imageOverlay.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        VideoSettingsModule.provideOverlayImageInfo(context, prefs).apply(imageOverlay, true);
        // An opacity of "50" is expected to give an alpha of 0.5, and a size of "120" a width of
        // 120 dp in pixels.
        assertEquals(0.5f, imageOverlay.getAlpha(), 0.001f);
        assertEquals(px(120), imageOverlay.getLayoutParams().width);

        final PreferenceFragment text = fragment(open(tab.findPreference("launch_overlay_text_settings").getIntent()));
        final Object[][] changes = {
                {OverlayTextPreference.KEY, "Hello"},
                {TextColorPreference.KEY, "#FFF44336"},
                {BackgroundColorPreference.KEY, "#FF000000"},
                {TextSizePreference.KEY, "24"},
                {BoldTextPreference.KEY, true},
                {ItalicTextPreference.KEY, true}};
        for (Object[] change : changes) {
            assertTrue(SettingsScreens.change(text.findPreference((String) change[0]), change[1]));
        }
        final TextView textOverlay = new TextView(context);
        VideoSettingsModule.provideOverlayTextInfo(context, prefs).apply(textOverlay);
        assertEquals("Hello", textOverlay.getText().toString());
        assertEquals(Color.parseColor("#FFF44336"), textOverlay.getCurrentTextColor());
        // Bold and italic both set give the combined BOLD_ITALIC style.
        assertEquals(Typeface.BOLD_ITALIC, textOverlay.getTypeface().getStyle());

        final Activity cameraActivity = open(tab.findPreference("launch_camera_settings").getIntent());
        final PreferenceFragment camera = fragment(cameraActivity);
        SettingsScreens.change(camera.findPreference(CameraFacingPreference.KEY), "0");
        SettingsScreens.change(camera.findPreference(CameraOpacityPreference.KEY), "50");
        SettingsScreens.change(camera.findPreference(CameraSizePreference.KEY), "160");
        final VideoSettingsModule.CameraInfo cameraInfo = VideoSettingsModule.provideCameraInfo(context, prefs);
        assertEquals(0, cameraInfo.facing);
        assertEquals(50, cameraInfo.opacity);
        // The camera size is stored in dp and read back in pixels, compared through the same
        // conversion.
        assertEquals(px(160), cameraInfo.sizePixels);
        // The preview follows the change.
        final View preview = ((ViewGroup) cameraActivity.findViewById(R.id.preview)).getChildAt(0);
        assertEquals(0.5f, preview.getAlpha(), 0.001f);
    }

    /**
     * Builds the activity named by the intent's component and passes it the intent. It then runs
     * the looper so the screen's fragment is attached before fragment() looks it up.
     */
    private Activity open(Intent intent) {
        final Activity opened = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return opened;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each sub-screen is expected to host its PreferenceFragment in the R.id.fragment container of
     * the activity's own fragment manager.
     */
    private static PreferenceFragment fragment(Activity activity) {
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * Converts dp to pixels through SizeUtils and rounds to the nearest int. For example, at a
     * density of 1.0, px(120) is 120.
     */
    private int px(int dp) {
        return Math.round(SizeUtils.convertDpToPixel(dp, context));
    }
}
