/*
 * Supplies the video stop options, which the module's static method builds from a context and the
 * shared preferences. Both inputs are taken fresh from their providers on each get, and nothing is
 * cached here. The factory for the stop-on-screen-off flag takes its input from a StopOptions
 * provider.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule.StopOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_StopOptionsFactory implements Factory<StopOptions> {

    private final VideoSettingsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_StopOptionsFactory(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final StopOptions get() {
        // The module method is not marked nullable, so a null return fails here with this message
        // instead of reaching the consumer.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideStopOptions(contextProvider.get(),
                sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StopOptions> create(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_StopOptionsFactory(module, contextProvider,
            sharedPreferencesProvider);
    }

    /**
     * Builds stop options directly from a context and preferences the caller supplies, without
     * going through the providers.
     */
    public static StopOptions proxyStopOptions(VideoSettingsModule instance, Context context,
        SharedPreferences sharedPreferences) {
        return VideoSettingsModule.provideStopOptions(context, sharedPreferences);
    }
}
