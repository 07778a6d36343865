/*
 * Dagger bindings for the setup flow: a singleton BoolPreference under "root_status_pref" (default
 * false) feeds the ROOT_STATUS boolean, which in turn feeds RECORD_STATUS. Singleton
 * LastCheckedPreference and ConfigurationChecker are built from SharedPreferences. Each unscoped
 * Configuration is copied from the checker's current preference values. ROOT_STATUS names two
 * bindings of different types, BoolPreference and boolean, so Dagger tells them apart by type.
 */
package com.tools.screenshot.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.ui.activities.LastCheckedPreference;
import com.tools.screenshot.utils.VersionUtils;

import dagger.Module;
import dagger.Provides;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class SetupModule {

    public static final String ROOT_STATUS = "ROOT_STATUS";
    public static final String RECORD_STATUS = "RECORD_STATUS";

    /**
     * Not scoped, so every injection reads the preference again and sees values written after
     * startup.
     */
    @Provides
    static @Named(ROOT_STATUS)
    boolean isRooted(@Named(ROOT_STATUS) BoolPreference prefRootStatus) {
        return prefRootStatus.get();
    }

    @Provides @Named(ROOT_STATUS) @Singleton
    static BoolPreference rootStatusPreference(SharedPreferences sharedPreferences) {
        return new BoolPreference(sharedPreferences, "root_status_pref", false);
    }

    /**
     * True only when the stored root flag is true and VersionUtils.isLollipopOrAbove() also
     * returns true; a false root flag never allows recording.
     */
    @Provides @Named(RECORD_STATUS)
    static boolean canRecord(@Named(ROOT_STATUS) boolean isRooted) {
        return isRooted && VersionUtils.isLollipopOrAbove();
    }

    @Provides @Singleton
    static LastCheckedPreference lastCheckedPreference(SharedPreferences sharedPreferences) {
        return new LastCheckedPreference(sharedPreferences);
    }

    @Provides @Singleton
    static ConfigurationChecker configurationChecker(Context context, SharedPreferences sharedPreferences,
                                                     SimpleDateFormat simpleDateFormat,
                                                     VideoSettingsModule.VideoInfo videoInfo) {
        return new ConfigurationChecker(context, sharedPreferences, simpleDateFormat, videoInfo);
    }

    @Provides
    static Configuration configuration(ConfigurationChecker configurationChecker) {
        // A fresh object is built for each injection, so later preference changes appear in the
        // next Configuration but not in ones already handed out.
        Configuration configuration = new Configuration(configurationChecker.appContext,
                configurationChecker.fileFormat, configurationChecker.videoInfo);
        configuration.audioEncoder = configurationChecker.audioEncoderPref.get();
        configuration.outputFormat = configurationChecker.outputFormatPref.get();
        configuration.videoEncoder = configurationChecker.videoEncoderPref.get();
        configuration.audioSource = configurationChecker.audioSourcePref.get();
        return configuration;
    }
}
