/*
 * Dagger factory that builds a RootedDevicedScreenshoter by passing a freshly provided
 * ImageGenerator to the static module method; the stored module instance is never used to create
 * it. Each get asks the image generator provider again, and nothing is cached here.
 */
package com.tools.screenshot.screenshot.screenshoter;

import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshoterModule_RootedDevicedScreenshoterFactory implements Factory<RootedDevicedScreenshoter> {

  private final ScreenshoterModule module;
  private final Provider<ImageGenerator> imageGeneratorProvider;

  public ScreenshoterModule_RootedDevicedScreenshoterFactory(
      ScreenshoterModule module,
      Provider<ImageGenerator> imageGeneratorProvider) {
    assert module != null;
    this.module = module;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
  }

  @Override
  public RootedDevicedScreenshoter get() {
    // A null from the module method fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ScreenshoterModule.provideRootedDevicedScreenshoter(imageGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootedDevicedScreenshoter> create(ScreenshoterModule module,
                                                          Provider<ImageGenerator> imageGeneratorProvider) {
    return new ScreenshoterModule_RootedDevicedScreenshoterFactory(module, imageGeneratorProvider);
  }

  /**
   * The instance argument is ignored because the provides method is static.
   */
  public static RootedDevicedScreenshoter proxyRootedDevicedScreenshoter(ScreenshoterModule instance, ImageGenerator imageGenerator) {
    return ScreenshoterModule.provideRootedDevicedScreenshoter(imageGenerator);
  }
}
