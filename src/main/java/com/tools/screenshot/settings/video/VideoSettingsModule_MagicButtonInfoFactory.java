/*
 * Adapts VideoSettingsModule.provideMagicButtonInfo to the Factory interface. Each call to get
 * pulls SharedPreferences from its provider and builds a new MagicButtonInfo holding the enabled
 * and border flags.
 */
package com.tools.screenshot.settings.video;

import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule.MagicButtonInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_MagicButtonInfoFactory implements Factory<MagicButtonInfo> {

    private final VideoSettingsModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_MagicButtonInfoFactory(VideoSettingsModule module,
        Provider<SharedPreferences> sharedPreferencesProvider) {
        // Assert checks run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final MagicButtonInfo get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the provider
        // method returns null.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideMagicButtonInfo(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MagicButtonInfo> create(VideoSettingsModule module,
        Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_MagicButtonInfoFactory(module, sharedPreferencesProvider);
    }

    /**
     * Builds MagicButtonInfo straight from the given preferences. It consults no provider and
     * skips the null check.
     */
    public static MagicButtonInfo proxyMagicButtonInfo(VideoSettingsModule instance,
        SharedPreferences sharedPreferences) {
        return VideoSettingsModule.provideMagicButtonInfo(sharedPreferences);
    }
}
