/*
 * Adapts VideoSettingsModule.getCanPause to the Factory interface. Each call to get takes a
 * VideoInfo from its provider and returns that VideoInfo's canPause flag.
 */
package com.tools.screenshot.settings.video;

import com.tools.screenshot.settings.video.VideoSettingsModule.VideoInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_CanPauseFactory implements Factory<Boolean> {

    private final VideoSettingsModule module;
    private final Provider<VideoInfo> videoInfoProvider;

    public VideoSettingsModule_CanPauseFactory(VideoSettingsModule module,
        Provider<VideoInfo> videoInfoProvider) {
        // Assert checks run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert videoInfoProvider != null;
        this.videoInfoProvider = videoInfoProvider;
    }

    @Override
    public final Boolean get() {
        // The boolean result is boxed into a Boolean, which is never null, so this null check
        // cannot fail.
        return Preconditions.checkNotNull(
            VideoSettingsModule.getCanPause(videoInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(VideoSettingsModule module,
        Provider<VideoInfo> videoInfoProvider) {
        return new VideoSettingsModule_CanPauseFactory(module, videoInfoProvider);
    }

    /**
     * Reads canPause from the given VideoInfo without consulting any provider.
     */
    public static boolean proxyCanPause(VideoSettingsModule instance, VideoInfo videoInfo) {
        return VideoSettingsModule.getCanPause(videoInfo);
    }
}
