/*
 * Builds a ScreenRecorder on request by pulling a Context, a Configuration and a VideoInfo from
 * three providers and passing them to the static RecorderModule.provideRecorder. This factory
 * keeps no state between calls. DaggerRecorderComponent wraps it in DoubleCheck, which makes the
 * recorder one per component.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderModule_RecorderFactory implements Factory<ScreenRecorder> {
  private final RecorderModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

  public RecorderModule_RecorderFactory(
      RecorderModule module,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    // These null checks are Java asserts, so they are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert videoInfoProvider != null;
    this.videoInfoProvider = videoInfoProvider;
  }

  /**
   * Each get builds a new recorder from the current provider values. A null result is turned into
   * a NullPointerException with the message below.
   */
  @Override
  public final ScreenRecorder get() {
    return Preconditions.checkNotNull(
        RecorderModule.provideRecorder(
            contextProvider.get(), configurationProvider.get(), videoInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenRecorder> create(
      RecorderModule module,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    return new RecorderModule_RecorderFactory(
        module, contextProvider, configurationProvider, videoInfoProvider);
  }

  /** Proxies {@link RecorderModule#provideRecorder(Context, Configuration, VideoSettingsModule.VideoInfo)}. */
  public static ScreenRecorder proxyRecorder(
      RecorderModule instance, Context context, Configuration config, VideoSettingsModule.VideoInfo videoInfo) {
    return RecorderModule.provideRecorder(context, config, videoInfo);
  }
}
