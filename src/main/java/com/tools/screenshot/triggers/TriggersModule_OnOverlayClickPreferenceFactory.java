/*
 * Hands out OnOverlayClickPreference instances to Dagger: get asks the SharedPreferences provider
 * for its value, passes it to the static TriggersModule.onOverlayClickPreference and rejects a
 * null result. proxyOnOverlayClickPreference makes the same module call with caller-supplied
 * SharedPreferences and leaves the null check out.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OnOverlayClickPreferenceFactory implements Factory<OnOverlayClickPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OnOverlayClickPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnOverlayClickPreference get() {
    // SharedPreferences are fetched at call time, so a provider that returns different instances
    // changes what each call builds from.
    return Preconditions.checkNotNull(TriggersModule.onOverlayClickPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but gives callers the Factory interface type.
   */
  public static Factory<OnOverlayClickPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OnOverlayClickPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#onOverlayClickPreference(SharedPreferences)}. */
  public static OnOverlayClickPreference proxyOnOverlayClickPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.onOverlayClickPreference(sharedPreferences);
  }
}
