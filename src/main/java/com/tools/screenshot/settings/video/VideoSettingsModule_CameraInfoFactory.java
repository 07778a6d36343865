/*
 * Adapts VideoSettingsModule.provideCameraInfo to the Factory interface. Each call to get pulls a
 * Context and SharedPreferences from the two providers and passes them to the static provider
 * method, so every call builds a fresh CameraInfo from the current preferences.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule.CameraInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_CameraInfoFactory implements Factory<CameraInfo> {

    private final VideoSettingsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_CameraInfoFactory(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // These assert statements run only when assertions are enabled. Otherwise a null provider
        // goes unnoticed until get dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final CameraInfo get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the provider
        // method returns null.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideCameraInfo(contextProvider.get(),
                sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CameraInfo> create(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_CameraInfoFactory(module, contextProvider,
            sharedPreferencesProvider);
    }

    /**
     * Calls the module method directly with values the caller supplies. It bypasses the providers
     * and the null check.
     */
    public static CameraInfo proxyCameraInfo(VideoSettingsModule instance, Context context,
        SharedPreferences sharedPreferences) {
        return VideoSettingsModule.provideCameraInfo(context, sharedPreferences);
    }
}
