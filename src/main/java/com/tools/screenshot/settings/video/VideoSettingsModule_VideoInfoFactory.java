/*
 * Supplies the video info, which the module's static method builds from a context and the shared
 * preferences. Both inputs are asked of their providers on every get and no result is cached, so
 * two gets are not guaranteed to return the same object.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule.VideoInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_VideoInfoFactory implements Factory<VideoInfo> {

    private final VideoSettingsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_VideoInfoFactory(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final VideoInfo get() {
        // A null return from the module method stops here with this message, because the binding
        // is not declared nullable.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideVideoInfo(contextProvider.get(),
                sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoInfo> create(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Construction only stores the providers; nothing is built until get is called.
        return new VideoSettingsModule_VideoInfoFactory(module, contextProvider,
            sharedPreferencesProvider);
    }

    /**
     * Bypasses the providers, for callers that already hold a context and preferences.
     */
    public static VideoInfo proxyVideoInfo(VideoSettingsModule instance, Context context,
        SharedPreferences sharedPreferences) {
        return VideoSettingsModule.provideVideoInfo(context, sharedPreferences);
    }
}
