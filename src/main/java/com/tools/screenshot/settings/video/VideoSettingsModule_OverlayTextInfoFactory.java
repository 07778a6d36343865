/*
 * Adapts VideoSettingsModule.provideOverlayTextInfo to the Factory interface. Each call to get
 * pulls a Context and SharedPreferences from its providers and builds a new OverlayTextInfo
 * carrying the text, colours, size and style flags.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule.OverlayTextInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_OverlayTextInfoFactory implements
    Factory<OverlayTextInfo> {

    private final VideoSettingsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_OverlayTextInfoFactory(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Assert checks run only when assertions are enabled; otherwise a null provider fails
        // inside get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final OverlayTextInfo get() {
        // Throws NullPointerException with the given message if the provider method returns null.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideOverlayTextInfo(contextProvider.get(),
                sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OverlayTextInfo> create(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_OverlayTextInfoFactory(module, contextProvider,
            sharedPreferencesProvider);
    }

    /**
     * Calls the provider method directly with the given values, skipping both the providers and
     * the null check.
     */
    public static OverlayTextInfo proxyOverlayTextInfo(VideoSettingsModule instance,
        Context context, SharedPreferences sharedPreferences) {
        return VideoSettingsModule.provideOverlayTextInfo(context, sharedPreferences);
    }
}
