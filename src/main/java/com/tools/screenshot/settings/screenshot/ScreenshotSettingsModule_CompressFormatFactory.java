/*
 * Resolves the bitmap compression format from saved settings each time get is called, by passing
 * the current SharedPreferences to the module's static provider.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_CompressFormatFactory
    implements Factory<Bitmap.CompressFormat> {
  private final ScreenshotSettingsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_CompressFormatFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final Bitmap.CompressFormat get() {
    // This enum result can be null if ImageFormatSetting.getCompressFormat returns null.
    // checkNotNull then throws a NullPointerException with the message below instead of passing
    // null on.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideCompressFormat(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bitmap.CompressFormat> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_CompressFormatFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link ScreenshotSettingsModule#provideCompressFormat(SharedPreferences)}.
   */
  public static Bitmap.CompressFormat proxyCompressFormat(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    // Calls the static provider directly and skips the null check that get applies.
    return ScreenshotSettingsModule.provideCompressFormat(sharedPreferences);
  }
}
