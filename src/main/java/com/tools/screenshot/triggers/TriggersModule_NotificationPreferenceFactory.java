/*
 * Produces a NotificationPreference for Dagger by reading SharedPreferences from its provider and
 * passing them to the static TriggersModule.notificationPreference. create or the constructor
 * stores the provider, and each get repeats the lookup and the module call because this class
 * caches nothing.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_NotificationPreferenceFactory implements Factory<NotificationPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_NotificationPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Checked only with JVM assertions on; without them a null provider surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationPreference get() {
    // Throws NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(TriggersModule.notificationPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_NotificationPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#notificationPreference(SharedPreferences)}. */
  public static NotificationPreference proxyNotificationPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.notificationPreference(sharedPreferences);
  }
}
