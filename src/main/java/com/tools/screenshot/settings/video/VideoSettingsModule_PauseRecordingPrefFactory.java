/*
 * Adapts VideoSettingsModule.providePauseRecordingPref to the Factory interface. Each call to get
 * pulls SharedPreferences from its provider and wraps it in a new BoolPreference under the
 * "pause_recording" key, whose default is true.
 */
package com.tools.screenshot.settings.video;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_PauseRecordingPrefFactory implements Factory<BoolPreference> {

    private final VideoSettingsModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_PauseRecordingPrefFactory(VideoSettingsModule module,
        Provider<SharedPreferences> sharedPreferencesProvider) {
        // Assert checks run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final BoolPreference get() {
        // The factory itself does not cache: every call to get constructs another BoolPreference
        // over the supplied preferences. checkNotNull throws NullPointerException with the message
        // if the provider method returns null.
        return Preconditions.checkNotNull(
            VideoSettingsModule.providePauseRecordingPref(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoolPreference> create(VideoSettingsModule module,
        Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_PauseRecordingPrefFactory(module, sharedPreferencesProvider);
    }

    /**
     * Builds the BoolPreference directly from the given preferences, without any provider or null
     * check.
     */
    public static BoolPreference proxyPauseRecordingPref(VideoSettingsModule instance,
        SharedPreferences sharedPreferences) {
        return VideoSettingsModule.providePauseRecordingPref(sharedPreferences);
    }
}
