/*
 * Supplies the currently chosen image format string. It is read on each get call through
 * ImageFormatSetting, via the module, which needs both a Context and the SharedPreferences.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ImageFormatFactory implements Factory<String> {
  private final ScreenshotSettingsModule module;
  /**
   * Both providers are queried on each get, context first and then preferences, in the parameter
   * order of provideImageFormat.
   */
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_ImageFormatFactory(
      ScreenshotSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final String get() {
    // This is the single-format String binding. The String[] list shares the @ImageFormat
    // qualifier but comes from a separate factory. If the setting helper returns null,
    // checkNotNull throws instead of returning it.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideImageFormat(
            contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ScreenshotSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_ImageFormatFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideImageFormat(Context, SharedPreferences)}. */
  public static String proxyImageFormat(
      ScreenshotSettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return ScreenshotSettingsModule.provideImageFormat(context, sharedPreferences);
  }
}
