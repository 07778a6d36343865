/*
 * Dagger factory that produces ExtrasGetter instances. It calls the static
 * NavigationModule.provideExtrasGetter with a DomainModel taken from the injected provider.
 */
package com.tools.screenshot.navigation;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ExtrasGetterFactory implements Factory<ExtrasGetter> {
  private final NavigationModule module;
  private final Provider<DomainModel> domainModelProvider;

  public NavigationModule_ExtrasGetterFactory(
      NavigationModule module, Provider<DomainModel> domainModelProvider) {
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public ExtrasGetter get() {
    // Each call builds a new ExtrasGetter and pulls the DomainModel from its provider at that
    // moment; a null result raises NullPointerException with the given message.
    return Preconditions.checkNotNull(
        NavigationModule.provideExtrasGetter(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtrasGetter> create(
      NavigationModule module, Provider<DomainModel> domainModelProvider) {
    return new NavigationModule_ExtrasGetterFactory(module, domainModelProvider);
  }

  /** Proxies {@link NavigationModule#provideExtrasGetter(DomainModel)}. */
  public static ExtrasGetter proxyExtrasGetter(
      NavigationModule instance, DomainModel domainModel) {
    // The instance argument is not consulted because the provides method is static.
    return NavigationModule.provideExtrasGetter(domainModel);
  }
}
