/*
 * Supplies the show-recording-duration flag. Each get reads the shared preferences from their
 * provider, passes them to the module's static method and boxes the boolean result. No result is
 * cached, so every get calls the module method again.
 */
package com.tools.screenshot.settings.video;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_ShowRecordingDurationFactory implements Factory<Boolean> {

    private final VideoSettingsModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_ShowRecordingDurationFactory(VideoSettingsModule module,
        Provider<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final Boolean get() {
        // The module method returns a primitive that is boxed here, so this null check always
        // passes.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideShowRecordingDuration(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(VideoSettingsModule module,
        Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_ShowRecordingDurationFactory(module, sharedPreferencesProvider);
    }

    /**
     * Calls the static method directly with the given preferences, for callers that already hold
     * them.
     */
    public static boolean proxyShowRecordingDuration(VideoSettingsModule instance, SharedPreferences preferences) {
        return VideoSettingsModule.provideShowRecordingDuration(preferences);
    }
}
