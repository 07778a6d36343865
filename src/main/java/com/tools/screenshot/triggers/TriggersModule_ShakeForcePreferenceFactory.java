/*
 * Makes ShakeForcePreference available through Dagger: each get reads SharedPreferences from the
 * injected provider and hands them to the static TriggersModule.shakeForcePreference, rejecting a
 * null result with a NullPointerException. The static proxy offers the same module call without a
 * provider.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ShakeForcePreferenceFactory implements Factory<ShakeForcePreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_ShakeForcePreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShakeForcePreference get() {
    // An exception from the provider propagates before the module method is called.
    return Preconditions.checkNotNull(TriggersModule.shakeForcePreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShakeForcePreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ShakeForcePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#shakeForcePreference(SharedPreferences)}. */
  public static ShakeForcePreference proxyShakeForcePreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // Returns whatever the module method gives, null included.
    return TriggersModule.shakeForcePreference(sharedPreferences);
  }
}
