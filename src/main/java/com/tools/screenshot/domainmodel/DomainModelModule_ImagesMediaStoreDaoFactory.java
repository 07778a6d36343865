package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ImageStoreQuery to Dagger by giving the Context from its provider to
 * DomainModelModule.provideImagesMediaStoreDao on each get(). proxyImagesMediaStoreDao calls the
 * same method with a Context already in hand.
 */
public final class DomainModelModule_ImagesMediaStoreDaoFactory implements Factory<ImageStoreQuery> {
  private final DomainModelModule module;
  private final Provider<Context> contextProvider;

  public DomainModelModule_ImagesMediaStoreDaoFactory(
      DomainModelModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageStoreQuery get() {  
    // A fresh ImageStoreQuery is built on each call, and a null return is rejected with this
    // NullPointerException message rather than handed to ImageManager.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideImagesMediaStoreDao(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageStoreQuery> create(
      DomainModelModule module, Provider<Context> contextProvider) {  
    return new DomainModelModule_ImagesMediaStoreDaoFactory(module, contextProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideImagesMediaStoreDao(Context)}.
   */
  public static ImageStoreQuery proxyImagesMediaStoreDao(
      DomainModelModule instance, Context context) {
    // The instance parameter is ignored, and the result is exactly what the static provider
    // returns.
    return DomainModelModule.provideImagesMediaStoreDao(context);
  }
}
