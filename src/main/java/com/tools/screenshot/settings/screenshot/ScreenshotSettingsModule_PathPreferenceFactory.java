/*
 * Hands out the StringPreference for the screenshot output path. get() reads SharedPreferences
 * from its provider, passes it to ScreenshotSettingsModule.provideScreenshotOutputDir and guards
 * the result against null. create() and the constructor only store their arguments, and the
 * preferences are read lazily on each get().
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_PathPreferenceFactory implements Factory<StringPreference> {
  private final ScreenshotSettingsModule settingsModule;

  /**
   * Held as a Provider rather than a value, so the SharedPreferences instance is obtained at
   * request time, not when the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_PathPreferenceFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // A null StringPreference is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideScreenshotOutputDir(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_PathPreferenceFactory(
        settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideScreenshotOutputDir(SharedPreferences)}. */
  public static StringPreference proxyPathPreference(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    return ScreenshotSettingsModule.provideScreenshotOutputDir(preferences);
  }
}
