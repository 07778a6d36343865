/*
 * Binds a BoolPreference by delegating to ScreenshotSettingsModule.provideStopServiceOnPhoneLock.
 * Each get() fetches SharedPreferences from the provider, passes it in and refuses a null return.
 * Construction through create() or the constructor just records the module and the provider.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_StopServiceOnScreenOffFactory implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule settingsModule;

  /**
   * Dereferenced on every get(), so the provider must remain usable for as long as the factory is.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_StopServiceOnScreenOffFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideStopServiceOnPhoneLock(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // create() is a plain wrapper around the constructor and adds no checks of its own.
    return new ScreenshotSettingsModule_StopServiceOnScreenOffFactory(
        settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideStopServiceOnPhoneLock(SharedPreferences)}. */
  public static BoolPreference proxyStopServiceOnScreenOff(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    return ScreenshotSettingsModule.provideStopServiceOnPhoneLock(preferences);
  }
}
