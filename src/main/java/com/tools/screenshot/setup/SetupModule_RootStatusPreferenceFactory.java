/*
 * Dagger Factory for the ROOT_STATUS BoolPreference: get() passes the SharedPreferences from its
 * provider to SetupModule.rootStatusPreference, yielding a preference under "root_status_pref"
 * with default false. The ROOT_STATUS boolean binding then reads that preference.
 */
package com.tools.screenshot.setup;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_RootStatusPreferenceFactory implements Factory<BoolPreference> {
  private final SetupModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SetupModule_RootStatusPreferenceFactory(SetupModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // A new BoolPreference is made on each call; a null result raises NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.rootStatusPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(SetupModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SetupModule_RootStatusPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link SetupModule#rootStatusPreference(SharedPreferences)}. */
  public static BoolPreference proxyRootStatusPreference(
      SetupModule instance, SharedPreferences sharedPreferences) {
    // Calls the module directly with the given preferences, skipping the provider and the null
    // check.
    return instance.rootStatusPreference(sharedPreferences);
  }
}
