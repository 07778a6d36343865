/*
 * Adapts VideoSettingsModule.provideOverlayImageInfo to the Factory interface. Each call to get
 * pulls a Context and SharedPreferences from its providers and builds a new OverlayImageInfo,
 * whose apply method later sizes, fades and loads an ImageView.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule.OverlayImageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_OverlayImageInfoFactory implements
    Factory<OverlayImageInfo> {

    private final VideoSettingsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_OverlayImageInfoFactory(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Assert checks run only when assertions are enabled; otherwise a null provider surfaces
        // when get calls it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final OverlayImageInfo get() {
        // Throws NullPointerException with the given message if the provider method returns null.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideOverlayImageInfo(contextProvider.get(),
                sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OverlayImageInfo> create(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_OverlayImageInfoFactory(module, contextProvider,
            sharedPreferencesProvider);
    }

    /**
     * Calls the provider method directly with caller-supplied values; no providers and no null
     * check are involved.
     */
    public static OverlayImageInfo proxyOverlayImageInfo(VideoSettingsModule instance,
        Context context, SharedPreferences sharedPreferences) {
        return VideoSettingsModule.provideOverlayImageInfo(context, sharedPreferences);
    }
}
