/*
 * Dagger Factory for the RECORD_STATUS boolean: get() pulls the current root flag from
 * isRootedProvider and passes it to SetupModule.canRecord, so each call reflects the flag at that
 * moment.
 */
package com.tools.screenshot.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_CanRecordFactory implements Factory<Boolean> {
  private final SetupModule module;
  private final Provider<Boolean> isRootedProvider;

  public SetupModule_CanRecordFactory(SetupModule module, Provider<Boolean> isRootedProvider) {
    assert module != null;
    this.module = module;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
  }

  @Override
  public Boolean get() {
    // The boolean result is boxed before checkNotNull, which would throw NullPointerException with
    // this message on a null result.
    return Preconditions.checkNotNull(
        module.canRecord(isRootedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SetupModule module, Provider<Boolean> isRootedProvider) {
    return new SetupModule_CanRecordFactory(module, isRootedProvider);
  }

  /** Proxies {@link SetupModule#canRecord(boolean)}. */
  public static boolean proxyCanRecord(SetupModule instance, boolean isRooted) {
    return instance.canRecord(isRooted);
  }
}
