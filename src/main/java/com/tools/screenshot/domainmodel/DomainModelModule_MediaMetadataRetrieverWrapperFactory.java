package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MediaMetadataRetrieverWrapper to Dagger. It has no dependencies, so get() only calls
 * the static provider and checks the result for null.
 */
public final class DomainModelModule_MediaMetadataRetrieverWrapperFactory implements Factory<MediaMetadataRetrieverWrapper> {
  private final DomainModelModule module;

  public DomainModelModule_MediaMetadataRetrieverWrapperFactory(DomainModelModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaMetadataRetrieverWrapper get() {  
    // Every call constructs a new wrapper, and with it a new MediaMetadataRetriever. Reusing one
    // depends on the component's @Singleton scope.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideMediaMetadataRetrieverWrapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaMetadataRetrieverWrapper> create(DomainModelModule module) {  
    return new DomainModelModule_MediaMetadataRetrieverWrapperFactory(module);
  }

  /**
   * Proxies {@link DomainModelModule#provideMediaMetadataRetrieverWrapper()}.
   */
  public static MediaMetadataRetrieverWrapper proxyMediaMetadataRetrieverWrapper(
      DomainModelModule instance) {
    // This returns a new wrapper each time it is called.
    return DomainModelModule.provideMediaMetadataRetrieverWrapper();
  }
}
