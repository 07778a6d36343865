/*
 * Supplies an Integer to Dagger's graph. On each get() it reads a SharedPreferences from its
 * provider, passes it to ScreenshotSettingsModule.provideNotificationPriority and rejects a null
 * result. Nothing is cached, so every call asks the module again.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_NotificationPriorityFactory implements Factory<Integer> {
  private final ScreenshotSettingsModule settingsModule;

  /**
   * Queried once per get() call rather than at construction, so the preferences are obtained when
   * a value is requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_NotificationPriorityFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored without complaint.
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Integer get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive null from get().
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideNotificationPriority(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_NotificationPriorityFactory(
        settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideNotificationPriority(SharedPreferences)}. */
  public static int proxyNotificationPriority(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    return ScreenshotSettingsModule.provideNotificationPriority(preferences);
  }
}
