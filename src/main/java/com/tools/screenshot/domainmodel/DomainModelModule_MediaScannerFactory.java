package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MediaScanner to Dagger. get() takes a Context and a ScreenshotManager from their
 * providers and passes them to DomainModelModule.provideMediaScanner. create wires the factory,
 * and proxyMediaScanner calls the same provider with values already resolved.
 */
public final class DomainModelModule_MediaScannerFactory implements Factory<MediaScanner> {
  private final DomainModelModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public DomainModelModule_MediaScannerFactory(
      DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  @Override
  public MediaScanner get() {  
    // Context is resolved before ScreenshotManager; MediaScanner then keeps only the application
    // context of the Context it is given.
    return Preconditions.checkNotNull(
    		DomainModelModule.provideMediaScanner(contextProvider.get(), screenshotManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaScanner> create(
      DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {  
    return new DomainModelModule_MediaScannerFactory(module, contextProvider, screenshotManagerProvider);
  }

  /**
   * Proxies {@link DomainModelModule#provideMediaScanner(Context, ScreenshotManager)}.
   */
  public static MediaScanner proxyMediaScanner(
      DomainModelModule instance, Context context, ScreenshotManager screenshotManager) {
    // Unlike other proxies, both arguments here are typed directly, so no cast can fail.
    return DomainModelModule.provideMediaScanner(context, screenshotManager);
  }
}
