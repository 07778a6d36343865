/*
 * Adapts VideoSettingsModule.provideCountdownInfo to the Factory interface. Each call to get pulls
 * a Context and SharedPreferences from its providers and builds a new CountdownInfo, so a change
 * to the countdown setting is seen on the next call.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule.CountdownInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_CountdownInfoFactory implements Factory<CountdownInfo> {

    private final VideoSettingsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoSettingsModule_CountdownInfoFactory(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Assert checks run only when assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final CountdownInfo get() {
        // Throws NullPointerException with the given message if the provider method returns null.
        return Preconditions.checkNotNull(
            VideoSettingsModule.provideCountdownInfo(contextProvider.get(),
                sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CountdownInfo> create(VideoSettingsModule module,
        Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new VideoSettingsModule_CountdownInfoFactory(module, contextProvider,
            sharedPreferencesProvider);
    }

    /**
     * Invokes the provider method directly with caller-supplied values and skips the null check.
     */
    public static CountdownInfo proxyCountdownInfo(VideoSettingsModule instance, Context context,
        SharedPreferences sharedPreferences) {
        return VideoSettingsModule.provideCountdownInfo(context, sharedPreferences);
    }
}
