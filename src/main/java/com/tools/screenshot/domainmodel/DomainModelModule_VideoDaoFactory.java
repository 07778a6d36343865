package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VideoFiles to Dagger. get() resolves four providers (file operations, video media-store
 * query, media scanner and metadata-retriever wrapper) and passes them to
 * DomainModelModule.provideVideoDao in that order. create wires the factory from the component's
 * providers. proxyVideoDao takes the first two dependencies as Object and casts them. FileOps and
 * MediaScanner are the same bindings ImageManager uses, so scoping decides whether images and
 * videos share them.
 */
public final class DomainModelModule_VideoDaoFactory implements Factory<VideoFiles> {
  private final DomainModelModule module;
  private final Provider<FileOps> fileDaoProvider;
  private final Provider<VideoMediaStoreQuery> videoMediaStoreDaoProvider;
  private final Provider<MediaScanner> mediaScannerProvider;
  private final Provider<MediaMetadataRetrieverWrapper> wrapperProvider;

  public DomainModelModule_VideoDaoFactory(
      DomainModelModule module,
      Provider<FileOps> fileDaoProvider,
      Provider<VideoMediaStoreQuery> videoMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<MediaMetadataRetrieverWrapper> wrapperProvider) {  
    // These checks only fire with assertions enabled; without them a null provider surfaces later
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert fileDaoProvider != null;
    this.fileDaoProvider = fileDaoProvider;
    assert videoMediaStoreDaoProvider != null;
    this.videoMediaStoreDaoProvider = videoMediaStoreDaoProvider;
    assert mediaScannerProvider != null;
    this.mediaScannerProvider = mediaScannerProvider;
    assert wrapperProvider != null;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public VideoFiles get() {  
    // Providers are called left to right on each get(), and a null result from provideVideoDao
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideVideoDao(fileDaoProvider.get(), videoMediaStoreDaoProvider.get(), mediaScannerProvider.get(), wrapperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoFiles> create(
      DomainModelModule module,
      Provider<FileOps> fileDaoProvider,
      Provider<VideoMediaStoreQuery> videoMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<MediaMetadataRetrieverWrapper> wrapperProvider) {  
    // The argument order mirrors the constructor exactly.
    return new DomainModelModule_VideoDaoFactory(module, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, wrapperProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideVideoDao(FileOps, VideoMediaStoreQuery, MediaScanner, MediaMetadataRetrieverWrapper)}.
   */
  public static VideoFiles proxyVideoDao(
      DomainModelModule instance,
      Object fileDao,
      Object videoMediaStoreDao,
      MediaScanner mediaScanner,
      MediaMetadataRetrieverWrapper wrapper) {
    // fileDao and videoMediaStoreDao are cast from Object and throw ClassCastException if given
    // another type; the scanner and wrapper are typed directly.
    return DomainModelModule.provideVideoDao((FileOps) fileDao, (VideoMediaStoreQuery) videoMediaStoreDao, mediaScanner, wrapper);
  }
}
