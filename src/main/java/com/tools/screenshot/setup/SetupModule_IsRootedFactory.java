/*
 * Dagger Factory for the ROOT_STATUS boolean: get() takes the BoolPreference from its provider and
 * returns what SetupModule.isRooted reads from it, so the value matches what was last stored in
 * that preference.
 */
package com.tools.screenshot.setup;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_IsRootedFactory implements Factory<Boolean> {
  private final SetupModule module;
  private final Provider<BoolPreference> prefRootStatusProvider;

  public SetupModule_IsRootedFactory(SetupModule module,
      Provider<BoolPreference> prefRootStatusProvider) {
    assert module != null;
    this.module = module;
    assert prefRootStatusProvider != null;
    this.prefRootStatusProvider = prefRootStatusProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached here: a flag written by the setup checks after one get() is seen by the
    // next get().
    return Preconditions.checkNotNull(
        module.isRooted(prefRootStatusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SetupModule module,
      Provider<BoolPreference> prefRootStatusProvider) {
    return new SetupModule_IsRootedFactory(module, prefRootStatusProvider);
  }

  /** Proxies {@link SetupModule#isRooted(BoolPreference)}. */
  public static boolean proxyIsRooted(SetupModule instance, BoolPreference prefRootStatus) {
    return instance.isRooted(prefRootStatus);
  }
}
