package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FileOps to Dagger. It has no dependencies, so get() only calls
 * DomainModelModule.provideFileDao and rejects a null result.
 */
public final class DomainModelModule_FileDaoFactory implements Factory<FileOps> {
  private final DomainModelModule module;

  public DomainModelModule_FileDaoFactory(DomainModelModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FileOps get() {  
    // Each call creates a separate FileOps; sharing one instance depends on the @Singleton scope
    // applied by the component, not on this method.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideFileDao(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileOps> create(DomainModelModule module) {  
    return new DomainModelModule_FileDaoFactory(module);
  }

  /**
   * Proxies {@link DomainModelModule#provideFileDao()}.
   */
  public static FileOps proxyFileDao(DomainModelModule instance) {
    return DomainModelModule.provideFileDao();
  }
}
