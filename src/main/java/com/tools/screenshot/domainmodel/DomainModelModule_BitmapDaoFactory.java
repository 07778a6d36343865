package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BitmapSaver to Dagger. Each get() pulls a FileOps and a CompressFormat from their
 * providers, passes them to DomainModelModule.provideBitmapDao and returns a new BitmapSaver
 * without caching it. create wires the factory from the component's providers. proxyBitmapDao
 * calls the same static method with values already resolved.
 */
public final class DomainModelModule_BitmapDaoFactory implements Factory<BitmapSaver> {
  private final DomainModelModule module;
  private final Provider<FileOps> fileDaoProvider;
  private final Provider<Bitmap.CompressFormat> compressFormatProvider;

  public DomainModelModule_BitmapDaoFactory(
      DomainModelModule module,
      Provider<FileOps> fileDaoProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert fileDaoProvider != null;
    this.fileDaoProvider = fileDaoProvider;
    assert compressFormatProvider != null;
    this.compressFormatProvider = compressFormatProvider;
  }

  @Override
  public BitmapSaver get() {  
    // checkNotNull throws a NullPointerException with this message if the provider method returns
    // null, which enforces its non-@Nullable contract.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideBitmapDao(fileDaoProvider.get(), compressFormatProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapSaver> create(
      DomainModelModule module,
      Provider<FileOps> fileDaoProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider) {  
    return new DomainModelModule_BitmapDaoFactory(module, fileDaoProvider, compressFormatProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideBitmapDao(FileOps, Bitmap.CompressFormat)}.
   */
  public static BitmapSaver proxyBitmapDao(
      DomainModelModule instance, Object fileDao, Bitmap.CompressFormat compressFormat) {
    // fileDao is typed Object and is cast here, so passing anything but a FileOps throws
    // ClassCastException.
    return DomainModelModule.provideBitmapDao((FileOps) fileDao, compressFormat);
  }
}
