/*
 * Binds screenshot settings for injection, and each provider reads the injected SharedPreferences
 * through a per-setting helper. Qualifier annotations and @Named strings keep the int, boolean,
 * String and BoolPreference bindings apart, so consumers must repeat the exact qualifier. Unscoped
 * providers run again on every request, so they pick up the current saved value. @Singleton
 * providers are invoked once per component, and their result is reused. ImageGenerator is built
 * from the output-directory and image-format bindings.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.annotation.StyleRes;

import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.settings.screenshot.annotations.AutoStart;
import com.tools.screenshot.settings.screenshot.annotations.ImageFormat;
import com.tools.screenshot.settings.screenshot.annotations.OutputDir;
import com.tools.screenshot.settings.screenshot.annotations.PrimaryColor;
import com.tools.screenshot.settings.screenshot.annotations.ScreenshotDelay;
import com.tools.screenshot.settings.screenshot.annotations.Theme;
import com.tools.screenshot.settings.screenshot.ui.preferences.DisplayMessageSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.HeadsUpNotificationPreference;
import com.tools.screenshot.settings.screenshot.ui.preferences.ImageFormatSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OpenScreenSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.PlaySoundSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.VibrateSetting;
import com.tools.screenshot.settings.ui.preferences.AutoStartSetting;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.settings.ui.preferences.ToggleOverlayTriggerPreference;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Singleton
public class ScreenshotSettingsModule {

    @Provides
    @OutputDir
    static File provideOutputDir(SharedPreferences prefs) {
        return OutputDirectorySetting.getDirectory(prefs);
    }

    @Provides
    @ScreenshotDelay
    static long provideDelayInMillis(SharedPreferences prefs) {
        return ScreenshotDelaySetting.getDelayInMillis(prefs);
    }

    @Provides
    static Bitmap.CompressFormat provideCompressFormat(SharedPreferences prefs) {
        return ImageFormatSetting.getCompressFormat(prefs);
    }

    @Provides
    @ImageFormat
    static String provideImageFormat(Context context, SharedPreferences prefs) {
        return ImageFormatSetting.get(context, prefs);
    }

    @Provides
    @ImageFormat
    @Singleton
    static String[] provideImageFormats(Context context) {
        return ImageFormatSetting.getAll(context);
    }

    @Provides
    @AutoStart
    static boolean provideAutoStart(SharedPreferences prefs) {
        return AutoStartSetting.get(prefs);
    }

    @Provides
    @Theme
    @StyleRes
    static int provideTheme(SharedPreferences prefs) {
        return ThemeSetting.getThemeRes(prefs);
    }

    @Provides
    @PrimaryColor
    static int providePrimaryColor(Context context, SharedPreferences prefs) {
        return ThemeSetting.getPrimaryColor(context, prefs);
    }

    /**
     * Unscoped, so each request reads the saved choice again. An object injected once keeps the
     * value it received at injection time.
     */
    @Provides
    @Named("open_screen_after_capture")
    static int provideOpenScreenAfterCapture(SharedPreferences prefs) {
        return OpenScreenSetting.what(prefs);
    }

    @Provides
    @Named("vibrate_after_capture")
    @Singleton
    static BoolPreference provideVibrateAfterCapture(SharedPreferences prefs) {
        return VibrateSetting.preference(prefs);
    }

    @Provides
    @Named("play_sound_after_capture")
    @Singleton
    static BoolPreference providePlaySoundAfterCapture(SharedPreferences prefs) {
        return PlaySoundSetting.preference(prefs);
    }

    @Provides
    @Named("display_msg_after_capture")
    @Singleton
    static BoolPreference provideDisplayMessageAfterCapture(SharedPreferences prefs) {
        return DisplayMessageSetting.preference(prefs);
    }

    @Provides
    @Named("stop_service_on_phone_lock")
    @Singleton
    static BoolPreference provideStopServiceOnPhoneLock(SharedPreferences prefs) {
        // Built directly rather than through a helper class, with key stop_service_on_phone_lock
        // and default false.
        return new BoolPreference(prefs, "stop_service_on_phone_lock", false);
    }

    @Provides
    @Named("app_notification_priority")
    static int provideNotificationPriority(SharedPreferences prefs) {
        return NotificationPrioritySetting.get(prefs);
    }

    @Provides
    @Named("heads_up_notification_pref")
    @Singleton
    static BoolPreference provideHeadsUpNotificationPreference(SharedPreferences prefs) {
        return HeadsUpNotificationPreference.boolPreference(prefs);
    }

    @Provides
    @Named("toogle_overlay_trigger_pref")
    @Singleton
    static BoolPreference provideToggleOverlayTriggerPreference(SharedPreferences prefs) {
        return ToggleOverlayTriggerPreference.boolPreference(prefs);
    }

    @Provides
    @Singleton
    static ImageGenerator provideImageGenerator(@OutputDir File outputDir, @ImageFormat String imageFormat) {
        return new ImageGenerator(outputDir, imageFormat);
    }

    @Provides
    @Named("screenshot_app_theme")
    static IntPreference provideAppThemePreference(SharedPreferences prefs) {
        return ThemeSetting.intPreference(prefs);
    }

    @Provides
    @Named("screenshot_output_dir")
    @Singleton
    static StringPreference provideScreenshotOutputDir(SharedPreferences prefs) {
        return OutputDirectorySetting.preference(prefs);
    }
}
