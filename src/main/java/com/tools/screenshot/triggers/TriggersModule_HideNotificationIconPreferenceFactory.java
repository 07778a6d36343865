/*
 * Builds a HideNotificationIconPreference from SharedPreferences for Dagger: get fetches
 * SharedPreferences from the injected provider and hands them to the static
 * TriggersModule.hideNotificationIconPreference. TriggersModule_HideIconFactory takes a provider
 * of this preference type and turns it into a Boolean.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_HideNotificationIconPreferenceFactory implements Factory<HideNotificationIconPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_HideNotificationIconPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Checked only with JVM assertions on; without them a null provider is accepted here.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HideNotificationIconPreference get() {
    // A null from the module method becomes a NullPointerException with the message below, so
    // consumers never receive null; each call repeats the provider lookup.
    return Preconditions.checkNotNull(TriggersModule.hideNotificationIconPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HideNotificationIconPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_HideNotificationIconPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#hideNotificationIconPreference(SharedPreferences)}. */
  public static HideNotificationIconPreference proxyHideNotificationIconPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // Skips the provider and the null check, so a null result reaches the caller unchanged.
    return TriggersModule.hideNotificationIconPreference(sharedPreferences);
  }
}
