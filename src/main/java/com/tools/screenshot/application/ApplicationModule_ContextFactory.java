/*
 * Wraps ApplicationModule.context() as a Factory, which the browser component caches with
 * DoubleCheck; get() turns a null result into a NullPointerException with an explanatory message.
 */
package com.tools.screenshot.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ContextFactory(ApplicationModule module) {
    // Asserts run only when assertions are enabled, so a null module may instead fail later, at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ContextFactory(module);
  }

  /** Proxies {@link ApplicationModule#context()}. */
  public static Context proxyContext(ApplicationModule instance) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.context();
  }
}
