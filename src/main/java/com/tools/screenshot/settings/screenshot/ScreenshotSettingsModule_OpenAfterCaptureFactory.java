/*
 * Produces the Integer bound for the open-after-capture setting. get() fetches SharedPreferences
 * from the injected provider and hands it to
 * ScreenshotSettingsModule.provideOpenScreenAfterCapture, whose result must be non-null. Nothing
 * is stored between calls.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_OpenAfterCaptureFactory implements Factory<Integer> {
  private final ScreenshotSettingsModule settingsModule;

  /**
   * Read on every call to get() and never in the constructor, so building the factory does not
   * touch the preferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_OpenAfterCaptureFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Integer get() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideOpenScreenAfterCapture(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_OpenAfterCaptureFactory(
        settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideOpenScreenAfterCapture(SharedPreferences)}. */
  public static int proxyOpenAfterCapture(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    // Bypasses the provider: the caller passes the preferences directly and receives the primitive
    // int.
    return ScreenshotSettingsModule.provideOpenScreenAfterCapture(preferences);
  }
}
