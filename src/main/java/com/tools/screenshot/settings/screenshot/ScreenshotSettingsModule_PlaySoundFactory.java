/*
 * Supplies the BoolPreference for playing a sound after capture. On each get() it pulls
 * SharedPreferences from the injected provider and calls
 * ScreenshotSettingsModule.providePlaySoundAfterCapture with it. A null result is rejected with an
 * exception instead of reaching the caller.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_PlaySoundFactory implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule settingsModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_PlaySoundFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These assertions are active only when enabled at runtime; without them the constructor
    // accepts null arguments.
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // No result is cached here: the module method runs on every call, and checkNotNull throws a
    // NullPointerException if it returns null.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.providePlaySoundAfterCapture(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_PlaySoundFactory(
        settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#providePlaySoundAfterCapture(SharedPreferences)}. */
  public static BoolPreference proxyPlaySound(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    return ScreenshotSettingsModule.providePlaySoundAfterCapture(preferences);
  }
}
