/*
 * Supplies the BoolPreference for vibrating after capture. Each get() fetches SharedPreferences
 * from its provider, calls ScreenshotSettingsModule.provideVibrateAfterCapture with it, and throws
 * if the result is null. create() is the static entry point that builds the factory from a module
 * and a provider.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_VibrateFactory implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule settingsModule;

  /**
   * Consulted on every get() rather than once, so the preferences come from the provider at the
   * moment of the request.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_VibrateFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // checkNotNull throws a NullPointerException with this message instead of passing a null
    // BoolPreference on.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideVibrateAfterCapture(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_VibrateFactory(settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideVibrateAfterCapture(SharedPreferences)}. */
  public static BoolPreference proxyVibrate(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    return ScreenshotSettingsModule.provideVibrateAfterCapture(preferences);
  }
}
