/*
 * Supplies the stop-on-screen-off flag, which is derived from the stop options rather than read
 * directly. Each get first obtains a StopOptions from its provider and then asks the module's
 * static method for the flag. So every get also calls the stop options provider again.
 */
package com.tools.screenshot.settings.video;

import com.tools.screenshot.settings.video.VideoSettingsModule.StopOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_StopOnScreenOffFactory implements Factory<Boolean> {

    private final VideoSettingsModule module;
    private final Provider<StopOptions> stopOptionsProvider;

    public VideoSettingsModule_StopOnScreenOffFactory(VideoSettingsModule module,
        Provider<StopOptions> stopOptionsProvider) {
        assert module != null;
        this.module = module;
        assert stopOptionsProvider != null;
        this.stopOptionsProvider = stopOptionsProvider;
    }

    @Override
    public final Boolean get() {
        return Preconditions.checkNotNull(
            VideoSettingsModule.isStopOnScreenOff(stopOptionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(VideoSettingsModule module,
        Provider<StopOptions> stopOptionsProvider) {
        return new VideoSettingsModule_StopOnScreenOffFactory(module, stopOptionsProvider);
    }

    /**
     * Skips the providers and derives the flag from stop options the caller already has.
     */
    public static boolean proxyStopOnScreenOff(VideoSettingsModule instance, StopOptions options) {
        return VideoSettingsModule.isStopOnScreenOff(options);
    }
}
