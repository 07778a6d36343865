/*
 * Returns the theme value as an Integer. get() takes SharedPreferences from the provider, calls
 * ScreenshotSettingsModule.provideTheme, and throws rather than return null. No value is cached,
 * so every request asks the module again.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ThemeResFactory implements Factory<Integer> {
  private final ScreenshotSettingsModule settingsModule;

  /**
   * Looked up lazily inside get(), never at construction time.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_ThemeResFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Integer get() {
    // A null from provideTheme causes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideTheme(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_ThemeResFactory(settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideTheme(SharedPreferences)}. */
  public static int proxyThemeRes(ScreenshotSettingsModule instance, SharedPreferences preferences) {
    // Returns the module's theme value as a primitive int for callers that already hold the
    // preferences.
    return ScreenshotSettingsModule.provideTheme(preferences);
  }
}
