/*
 * Dagger Factory for LastCheckedPreference: get() passes the SharedPreferences from its provider
 * to SetupModule.lastCheckedPreference, which wraps it under the "last_checked_at" key with
 * default 0.
 */
package com.tools.screenshot.setup;

import android.content.SharedPreferences;

import com.tools.screenshot.setup.ui.activities.LastCheckedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_LastCheckedPreferenceFactory implements Factory<LastCheckedPreference> {
  private final SetupModule module;
  /**
   * Read once per get(); the provider decides whether the same SharedPreferences instance comes
   * back each time.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SetupModule_LastCheckedPreferenceFactory(SetupModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LastCheckedPreference get() {
    // Every call creates a new wrapper, since @Singleton sharing is not applied in this class. A
    // null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.lastCheckedPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastCheckedPreference> create(SetupModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SetupModule_LastCheckedPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link SetupModule#lastCheckedPreference(SharedPreferences)}. */
  public static LastCheckedPreference proxyLastCheckedPreference(
      SetupModule instance, SharedPreferences sharedPreferences) {
    return instance.lastCheckedPreference(sharedPreferences);
  }
}
