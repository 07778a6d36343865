/*
 * Provides the heads-up notification BoolPreference. get() obtains SharedPreferences from its
 * provider and returns the result of ScreenshotSettingsModule.provideHeadsUpNotificationPreference
 * after a null check. The factory holds only its constructor arguments and computes nothing until
 * get() is called.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ShowHeadsUpNotificationFactory implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule settingsModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_ShowHeadsUpNotificationFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks fire only with assertions enabled; otherwise a null provider fails later, on
    // the first get().
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // Rather than return null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideHeadsUpNotificationPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_ShowHeadsUpNotificationFactory(
        settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideHeadsUpNotificationPreference(SharedPreferences)}. */
  public static BoolPreference proxyShowHeadsUpNotification(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    // Calls the module method directly with caller-supplied preferences, skipping the provider.
    return ScreenshotSettingsModule.provideHeadsUpNotificationPreference(preferences);
  }
}
