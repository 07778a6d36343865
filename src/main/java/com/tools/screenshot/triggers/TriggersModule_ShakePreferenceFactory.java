/*
 * Produces ShakePreference objects for Dagger by getting SharedPreferences from a provider and
 * calling the static TriggersModule.shakePreference on each get. The factory holds no preference
 * state of its own, so every call reflects whatever the provider returns at that moment.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ShakePreferenceFactory implements Factory<ShakePreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_ShakePreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShakePreference get() {
    // A null from shakePreference becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(TriggersModule.shakePreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as a Factory.
   */
  public static Factory<ShakePreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ShakePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#shakePreference(SharedPreferences)}. */
  public static ShakePreference proxyShakePreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.shakePreference(sharedPreferences);
  }
}
