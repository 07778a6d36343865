/*
 * Dagger Factory that builds a ConfigurationChecker by calling SetupModule.configurationChecker
 * with one value from each of four providers. It keeps no instance of its own: each get() asks
 * every provider again and constructs a new checker, so the single shared instance implied by
 * @Singleton is not produced in this class. The static create method builds the factory, and the
 * proxy calls the module method directly with explicit arguments, without providers or the null
 * check.
 */
package com.tools.screenshot.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class SetupModule_ConfigurationCheckerFactory implements Factory<ConfigurationChecker> {
  private final SetupModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;
  private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

  public SetupModule_ConfigurationCheckerFactory(SetupModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert simpleDateFormatProvider != null;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    assert videoInfoProvider != null;
    this.videoInfoProvider = videoInfoProvider;
  }

  @Override
  public ConfigurationChecker get() {
    // Providers are read in parameter order, context first and videoInfo last; a null checker from
    // the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.configurationChecker(
            contextProvider.get(),
            sharedPreferencesProvider.get(),
            simpleDateFormatProvider.get(),
            videoInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationChecker> create(SetupModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    // The argument order passed here is the order the constructor expects, which is also the
    // module method's parameter order.
    return new SetupModule_ConfigurationCheckerFactory(module, contextProvider,
        sharedPreferencesProvider, simpleDateFormatProvider, videoInfoProvider);
  }

  /** Proxies {@link SetupModule#configurationChecker(Context, SharedPreferences, SimpleDateFormat, VideoSettingsModule.VideoInfo)}. */
  public static ConfigurationChecker proxyConfigurationChecker(
      SetupModule instance, Context context, SharedPreferences sharedPreferences,
      SimpleDateFormat simpleDateFormat, VideoSettingsModule.VideoInfo videoInfo) {
    return instance.configurationChecker(context, sharedPreferences, simpleDateFormat, videoInfo);
  }
}
