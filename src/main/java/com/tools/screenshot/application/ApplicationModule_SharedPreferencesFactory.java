/*
 * Wraps ApplicationModule.sharedPreferences() as a Factory; every get() asks the module again, and
 * the browser component wraps it in DoubleCheck so the preferences are looked up once for each
 * component.
 */
package com.tools.screenshot.application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedPreferencesFactory(ApplicationModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // A null result from the module becomes a NullPointerException here, so a null is never
    // injected.
    return Preconditions.checkNotNull(
        module.sharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_SharedPreferencesFactory(module);
  }

  /** Proxies {@link ApplicationModule#sharedPreferences()}. */
  public static SharedPreferences proxySharedPreferences(ApplicationModule instance) {
    // Direct call, with no null check, for callers that hold a module instance.
    return instance.sharedPreferences();
  }
}
