/*
 * Each test builds the settings screen anew, switches to the screenshot tab and edits its
 * preferences the way the UI would. It then reads each value back by passing the same default
 * SharedPreferences to a generated ScreenshotSettingsModule factory proxy. The three fields are
 * shared by both tests. The second test goes through the output-directory text dialog twice, so
 * the second, refused path is checked against the value the first one stored.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.SettingsScreens;
import com.tools.screenshot.settings.screenshot.ui.preferences.DisplayMessageSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ImageFormatSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OpenScreenSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.PlaySoundSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.VibrateSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screenshot tab of the settings screen: each change reaches the module that the capture
 * code is injected from.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These are the preferences the settings screen writes and every proxy below reads. Writer and
     * reader must use the same file, or the checks would see defaults.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * A plain instance, passed to each static proxy so that the provider method runs directly.
     */
    private final ScreenshotSettingsModule module = new ScreenshotSettingsModule();

    @Test
    public void eachScreenshotSettingReachesItsReader() {
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_screenshot);
        // Key and value pairs. Strings go to list preferences and Booleans to switches, matching
        // the casts in change(). The assertions below expect "1" to mean PNG and "3" to mean
        // OPEN_FILTERS.
        final Object[][] changes = {
                {ImageFormatSetting.KEY, "1"},
                {OpenScreenSetting.KEY, "3"},
                {PlaySoundSetting.KEY, true},
                {VibrateSetting.KEY, false},
                {DisplayMessageSetting.KEY, true}};
        for (Object[] change : changes) {
            // Fails if any listener vetoes. A key missing from the tab would give a null
            // preference and an exception inside change().
            assertTrue(SettingsScreens.change(tab.findPreference((String) change[0]), change[1]));
        }
        // The delay is set through its SeekBar rather than change(). Its view is inflated with a
        // FrameLayout parent, the progress is set, and the callback is called by hand with
        // fromUser true.
        final ScreenshotDelaySetting delay = (ScreenshotDelaySetting) tab.findPreference(ScreenshotDelaySetting.KEY);
        final SeekBar seekBar = (SeekBar) delay.getView(null, new FrameLayout(context)).findViewById(R.id.seekbar);
        seekBar.setProgress(20);
        delay.onProgressChanged(seekBar, 20, true);

        // One stored format value gives both the compress format and the file extension. The
        // list's summary is expected to show that extension.
        assertEquals(Bitmap.CompressFormat.PNG, ScreenshotSettingsModule_CompressFormatFactory.proxyCompressFormat(module, prefs));
        assertEquals("png", ScreenshotSettingsModule_ImageFormatFactory.proxyImageFormat(module, context, prefs));
        assertEquals("png", tab.findPreference(ImageFormatSetting.KEY).getSummary());
        // Progress 20 from the SeekBar above is expected to read back as 2000 ms.
        assertEquals(2000L, ScreenshotSettingsModule_DelayInMillisFactory.proxyDelayInMillis(module, prefs));
        assertEquals(OpenScreenSetting.OPEN_FILTERS, ScreenshotSettingsModule_OpenAfterCaptureFactory.proxyOpenAfterCapture(module, prefs));
        // These readers return a holder whose get() yields the stored switch value.
        assertTrue(ScreenshotSettingsModule_PlaySoundFactory.proxyPlaySound(module, prefs).get());
        assertFalse(ScreenshotSettingsModule_VibrateFactory.proxyVibrate(module, prefs).get());
        assertTrue(ScreenshotSettingsModule_DisplayMessageFactory.proxyDisplayMessage(module, prefs).get());
    }

    @Test
    public void outputDirectoryIsStoredOnlyWhenItCanBeCreated() throws Exception {
        final PreferenceFragment tab = SettingsScreens.tab(SettingsScreens.open(), R.id.tab_screenshot);
        final Preference outputDir = tab.findPreference(OutputDirectorySetting.KEY);
        // The directory doesn't exist yet; the isDirectory check below shows that storing the path
        // creates it.
        final File dir = new File(context.getFilesDir(), "shots");

        // Calling the click listener directly opens the text dialog that enterText then fills.
        outputDir.getOnPreferenceClickListener().onPreferenceClick(outputDir);
        SettingsScreens.enterText(dir.getAbsolutePath());
        assertEquals(dir, ScreenshotSettingsModule_OutputDirFactory.proxyOutputDir(module, prefs));
        assertTrue(dir.isDirectory());
        assertEquals(dir.getAbsolutePath(), outputDir.getSummary());

        // A directory below a plain file can't be created: refused, the old one stays.
        final File plainFile = new File(context.getFilesDir(), "plain");
        // createNewFile returns true only if the file was not already there. A path below it can't
        // be made as a directory.
        assertTrue(plainFile.createNewFile());
        outputDir.getOnPreferenceClickListener().onPreferenceClick(outputDir);
        SettingsScreens.enterText(new File(plainFile, "shots").getAbsolutePath());
        assertEquals(context.getString(R.string.settings_output_dir_not_created), ShadowToast.getTextOfLatestToast());
        // The refused path left the stored directory unchanged.
        assertEquals(dir, ScreenshotSettingsModule_OutputDirFactory.proxyOutputDir(module, prefs));
    }
}
