/*
 * Supplies the array of available image formats. The array is computed from the Context by
 * ImageFormatSetting.getAll, through the module, on each get call.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ImageFormatsFactory implements Factory<String[]> {
  private final ScreenshotSettingsModule module;
  private final Provider<Context> contextProvider;

  public ScreenshotSettingsModule_ImageFormatsFactory(
      ScreenshotSettingsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final String[] get() {
    // This factory does not cache. A single array per component comes only from the @Singleton
    // scope on the module method, applied by the injector around this factory. A null array throws
    // here.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideImageFormats(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String[]> create(
      ScreenshotSettingsModule module, Provider<Context> contextProvider) {
    return new ScreenshotSettingsModule_ImageFormatsFactory(module, contextProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideImageFormats(Context)}. */
  public static String[] proxyImageFormats(ScreenshotSettingsModule instance, Context context) {
    return ScreenshotSettingsModule.provideImageFormats(context);
  }
}
