package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the FavoritesDatabase to Dagger by taking a Context from its provider on each get() and
 * passing it to DomainModelModule.provideDbDao. proxyDbDao does the same with a Context the caller
 * already holds.
 */
public final class DomainModelModule_DbDaoFactory implements Factory<FavoritesDatabase> {
  private final DomainModelModule module;
  private final Provider<Context> contextProvider;

  public DomainModelModule_DbDaoFactory(
      DomainModelModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesDatabase get() {  
    // A new FavoritesDatabase is built on every call, and a null result is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideDbDao(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesDatabase> create(
      DomainModelModule module, Provider<Context> contextProvider) {  
    return new DomainModelModule_DbDaoFactory(module, contextProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideDbDao(Context)}.
   */
  public static FavoritesDatabase proxyDbDao(DomainModelModule instance, Context context) {
    // The instance argument is not read, and the static provider is called directly.
    return DomainModelModule.provideDbDao(context);
  }
}
