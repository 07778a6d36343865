/*
 * Creates OnShakePreference objects for Dagger from SharedPreferences. It obtains them lazily from
 * an injected provider on each get and passes them to the static TriggersModule.onShakePreference.
 * The returned value is null-checked before leaving get.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OnShakePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OnShakePreferenceFactory implements Factory<OnShakePreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * These asserts apply only when assertions are enabled.
   */
  public TriggersModule_OnShakePreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnShakePreference get() {
    // A null from onShakePreference raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(TriggersModule.onShakePreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same arguments and checks as the constructor, typed as Factory.
   */
  public static Factory<OnShakePreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OnShakePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#onShakePreference(SharedPreferences)}. */
  public static OnShakePreference proxyOnShakePreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.onShakePreference(sharedPreferences);
  }
}
