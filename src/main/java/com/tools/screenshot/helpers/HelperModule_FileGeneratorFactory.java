/*
 * Builds a VideoFileGenerator by pulling a VideoInfo and a SimpleDateFormat from their providers
 * and passing them to HelperModule.createVideoFileGenerator. The factory caches nothing: every
 * get() reads both providers and creates a new generator. In DaggerHelperComponent this factory is
 * wrapped in DoubleCheck, so the reads happen once, at the first request.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class HelperModule_FileGeneratorFactory implements Factory<VideoFileGenerator> {
    private final HelperModule module;

    private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

    private final Provider<SimpleDateFormat> fileFormatProvider;

    public HelperModule_FileGeneratorFactory(
            HelperModule module,
            Provider<VideoSettingsModule.VideoInfo> videoInfoProvider,
            Provider<SimpleDateFormat> fileFormatProvider) {
        // When assertions are enabled, a missing provider fails here at construction rather than
        // at the first get().
        assert module != null;
        this.module = module;
        assert videoInfoProvider != null;
        this.videoInfoProvider = videoInfoProvider;
        assert fileFormatProvider != null;
        this.fileFormatProvider = fileFormatProvider;
    }

    @Override
    public VideoFileGenerator get() {
        // Both providers are read at this moment. With the component's unscoped VideoInfo
        // provider, each call here would see the video settings current at that time.
        return Preconditions.checkNotNull(
                HelperModule.createVideoFileGenerator(videoInfoProvider.get(), fileFormatProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoFileGenerator> create(
            HelperModule module,
            Provider<VideoSettingsModule.VideoInfo> videoInfoProvider,
            Provider<SimpleDateFormat> fileFormatProvider) {
        return new HelperModule_FileGeneratorFactory(module, videoInfoProvider, fileFormatProvider);
    }

    /**
     * Proxies {@link HelperModule#createVideoFileGenerator(VideoSettingsModule.VideoInfo, SimpleDateFormat)}.
     */
    public static VideoFileGenerator proxyFileGenerator(
            HelperModule instance,
            VideoSettingsModule.VideoInfo videoInfo,
            SimpleDateFormat fileFormat) {
        // Takes ready values rather than providers and skips the null check.
        return HelperModule.createVideoFileGenerator(videoInfo, fileFormat);
    }
}
