/*
 * Dagger factory that returns Navigator objects from the static NavigationModule.provideNavigator;
 * the stored module plays no part in building them.
 */
package com.tools.screenshot.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_NavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;

  public NavigationModule_NavigatorFactory(NavigationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    // Every call builds a fresh Navigator; a null result throws NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        NavigationModule.provideNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(NavigationModule module) {
    return new NavigationModule_NavigatorFactory(module);
  }

  /** Proxies {@link NavigationModule#provideNavigator()}. */
  public static Navigator proxyNavigator(NavigationModule instance) {
    return NavigationModule.provideNavigator();
  }
}
