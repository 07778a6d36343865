package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VideoMediaStoreQuery to Dagger by passing the Context from its provider to
 * DomainModelModule.provideVideoMediaStoreDao on every get(). proxyVideoMediaStoreDao calls the
 * same method with a Context the caller already has.
 */
public final class DomainModelModule_VideoMediaStoreDaoFactory implements Factory<VideoMediaStoreQuery> {
  private final DomainModelModule module;
  private final Provider<Context> contextProvider;

  public DomainModelModule_VideoMediaStoreDaoFactory(
      DomainModelModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoMediaStoreQuery get() {  
    // A new query object is created on each call, and a null return is turned into a
    // NullPointerException rather than reaching VideoFiles.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideVideoMediaStoreDao(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoMediaStoreQuery> create(
      DomainModelModule module, Provider<Context> contextProvider) {  
    return new DomainModelModule_VideoMediaStoreDaoFactory(module, contextProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideVideoMediaStoreDao(Context)}.
   */
  public static VideoMediaStoreQuery proxyVideoMediaStoreDao(
      DomainModelModule instance, Context context) {
    // The instance parameter is not used; the Context goes straight to the static provider.
    return DomainModelModule.provideVideoMediaStoreDao(context);
  }
}
