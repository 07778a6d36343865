package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the top-level DomainModel to Dagger. get() resolves the ImageManager and VideoFiles
 * providers and hands both to DomainModelModule.provideDomainModel, which wraps them in a
 * DomainModelImpl. create builds the factory from those two providers. proxyDomainModel takes the
 * dependencies as Object and casts them.
 */
public final class DomainModelModule_DomainModelFactory implements Factory<DomainModel> {
  private final DomainModelModule module;
  private final Provider<ImageManager> imageDaoProvider;
  private final Provider<VideoFiles> videoDaoProvider;

  public DomainModelModule_DomainModelFactory(
      DomainModelModule module,
      Provider<ImageManager> imageDaoProvider,
      Provider<VideoFiles> videoDaoProvider) {  
    assert module != null;
    this.module = module;
    assert imageDaoProvider != null;
    this.imageDaoProvider = imageDaoProvider;
    assert videoDaoProvider != null;
    this.videoDaoProvider = videoDaoProvider;
  }

  @Override
  public DomainModel get() {  
    // Java evaluates arguments left to right, so the image manager is resolved before the video
    // one; both must resolve before DomainModelImpl is constructed.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideDomainModel(imageDaoProvider.get(), videoDaoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DomainModel> create(
      DomainModelModule module,
      Provider<ImageManager> imageDaoProvider,
      Provider<VideoFiles> videoDaoProvider) {  
    return new DomainModelModule_DomainModelFactory(module, imageDaoProvider, videoDaoProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideDomainModel(ImageManager, VideoFiles)}.
   */
  public static DomainModel proxyDomainModel(
      DomainModelModule instance, Object imageDao, Object videoDao) {
    // Both arguments are cast, so a wrong type fails with ClassCastException before any
    // DomainModelImpl exists.
    return DomainModelModule.provideDomainModel((ImageManager) imageDao, (VideoFiles) videoDao);
  }
}
