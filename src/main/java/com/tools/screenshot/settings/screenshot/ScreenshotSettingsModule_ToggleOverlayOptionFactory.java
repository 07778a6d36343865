/*
 * Delivers the BoolPreference for the overlay toggle option. On get() it reads SharedPreferences
 * from the injected provider, passes it to
 * ScreenshotSettingsModule.provideToggleOverlayTriggerPreference, and throws if that returns null.
 * The factory keeps no state beyond the module and provider passed to it.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ToggleOverlayOptionFactory implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule settingsModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_ToggleOverlayOptionFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Guards against null arguments, but only when the runtime has assertions enabled.
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // Nothing is memoised, so the module method runs on each call; checkNotNull enforces a
    // non-null return with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideToggleOverlayTriggerPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_ToggleOverlayOptionFactory(
        settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideToggleOverlayTriggerPreference(SharedPreferences)}. */
  public static BoolPreference proxyToggleOverlayOption(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    return ScreenshotSettingsModule.provideToggleOverlayTriggerPreference(preferences);
  }
}
