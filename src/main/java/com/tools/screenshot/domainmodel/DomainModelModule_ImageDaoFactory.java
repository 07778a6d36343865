package com.tools.screenshot.domainmodel;

import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ImageManager to Dagger. get() resolves six providers (file operations, favorites
 * database, image media-store query, media scanner, bitmap saver and image generator) and passes
 * them in that order to DomainModelModule.provideImageDao. create wires the factory, and
 * proxyImageDao accepts already-resolved values. Because BitmapSaver itself needs FileOps,
 * resolving it pulls the FileOps provider again, so both see the same instance only when that
 * binding is scoped.
 */
public final class DomainModelModule_ImageDaoFactory implements Factory<ImageManager> {
  private final DomainModelModule module;
  private final Provider<FileOps> fileDaoProvider;
  private final Provider<FavoritesDatabase> dbDaoProvider;
  private final Provider<ImageStoreQuery> imageMediaStoreDaoProvider;
  private final Provider<MediaScanner> mediaScannerProvider;
  private final Provider<BitmapSaver> bitmapDaoProvider;
  /**
   * One provider per ImageManager constructor argument; all are fixed at construction and read on
   * each get().
   */
  private final Provider<ImageGenerator> imageGeneratorProvider;

  public DomainModelModule_ImageDaoFactory(
      DomainModelModule module,
      Provider<FileOps> fileDaoProvider,
      Provider<FavoritesDatabase> dbDaoProvider,
      Provider<ImageStoreQuery> imageMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<BitmapSaver> bitmapDaoProvider,
      Provider<ImageGenerator> imageGeneratorProvider) {  
    // With assertions disabled, a null provider is kept and only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert fileDaoProvider != null;
    this.fileDaoProvider = fileDaoProvider;
    assert dbDaoProvider != null;
    this.dbDaoProvider = dbDaoProvider;
    assert imageMediaStoreDaoProvider != null;
    this.imageMediaStoreDaoProvider = imageMediaStoreDaoProvider;
    assert mediaScannerProvider != null;
    this.mediaScannerProvider = mediaScannerProvider;
    assert bitmapDaoProvider != null;
    this.bitmapDaoProvider = bitmapDaoProvider;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
  }

  @Override
  public ImageManager get() {  
    // Arguments are resolved left to right, so a failure in an early provider such as
    // FavoritesDatabase stops the later ones from being called at all.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideImageDao(fileDaoProvider.get(), dbDaoProvider.get(), imageMediaStoreDaoProvider.get(), mediaScannerProvider.get(), bitmapDaoProvider.get(), imageGeneratorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageManager> create(
      DomainModelModule module,
      Provider<FileOps> fileDaoProvider,
      Provider<FavoritesDatabase> dbDaoProvider,
      Provider<ImageStoreQuery> imageMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<BitmapSaver> bitmapDaoProvider,
      Provider<ImageGenerator> imageGeneratorProvider) {  
    // The argument order must match the constructor exactly; several parameters share the Provider
    // type shape, so a swap would only show up as a type mismatch at compile time.
    return new DomainModelModule_ImageDaoFactory(module, fileDaoProvider, dbDaoProvider, imageMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider, imageGeneratorProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideImageDao(FileOps, FavoritesDatabase, ImageStoreQuery, MediaScanner, BitmapSaver, ImageGenerator)}.
   */
  public static ImageManager proxyImageDao(
      DomainModelModule instance,
      Object fileDao,
      Object dbDao,
      Object imageMediaStoreDao,
      MediaScanner mediaScanner,
      Object bitmapDao,
      ImageGenerator imageGenerator) {
    // Four of the arguments are typed Object and cast, while mediaScanner and imageGenerator are
    // typed directly; a wrong object in a cast slot throws ClassCastException.
    return DomainModelModule.provideImageDao((FileOps) fileDao, (FavoritesDatabase) dbDao, (ImageStoreQuery) imageMediaStoreDao, mediaScanner, (BitmapSaver) bitmapDao, imageGenerator);
  }
}
