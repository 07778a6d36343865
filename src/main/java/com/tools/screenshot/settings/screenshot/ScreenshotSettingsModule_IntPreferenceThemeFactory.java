/*
 * Supplies the IntPreference wrapper for the app theme setting. It is built by
 * provideAppThemePreference from the SharedPreferences that its provider returns.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_IntPreferenceThemeFactory
    implements Factory<IntPreference> {
  private final ScreenshotSettingsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_IntPreferenceThemeFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Both arguments are checked only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final IntPreference get() {
    // The module method is unscoped, so each get asks ThemeSetting.intPreference again and may
    // receive a different wrapper object each time.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideAppThemePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_IntPreferenceThemeFactory(
        module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link ScreenshotSettingsModule#provideAppThemePreference(SharedPreferences)}.
   */
  public static IntPreference proxyIntPreferenceTheme(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    // Runs the same provider as get but returns its result without the null check.
    return ScreenshotSettingsModule.provideAppThemePreference(sharedPreferences);
  }
}
