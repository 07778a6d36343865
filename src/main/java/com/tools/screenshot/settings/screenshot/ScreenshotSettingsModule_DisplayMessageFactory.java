/*
 * Supplies the BoolPreference for the display-message-after-capture setting. It is obtained from
 * provideDisplayMessageAfterCapture using the SharedPreferences from the injected provider.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_DisplayMessageFactory
    implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_DisplayMessageFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final BoolPreference get() {
    // This factory builds a new wrapper on every call. The @Singleton scope on the module method
    // takes effect only when the injector wraps this factory in a caching provider.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideDisplayMessageAfterCapture(
            sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_DisplayMessageFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideDisplayMessageAfterCapture(SharedPreferences)}. */
  public static BoolPreference proxyDisplayMessage(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    // Gives the same result as get without the null check, for callers that already hold a
    // SharedPreferences.
    return ScreenshotSettingsModule.provideDisplayMessageAfterCapture(sharedPreferences);
  }
}
