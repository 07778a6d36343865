/*
 * Creates an ImageGenerator from an output directory and an image format, each fetched from its
 * own provider when get is called.
 */
package com.tools.screenshot.settings.screenshot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ImageGeneratorFactory
    implements Factory<ImageGenerator> {
  private final ScreenshotSettingsModule module;
  private final Provider<File> outputDirProvider;
  private final Provider<String> imageFormatProvider;

  public ScreenshotSettingsModule_ImageGeneratorFactory(
      ScreenshotSettingsModule module,
      Provider<File> outputDirProvider,
      Provider<String> imageFormatProvider) {
    assert module != null;
    this.module = module;
    assert outputDirProvider != null;
    this.outputDirProvider = outputDirProvider;
    assert imageFormatProvider != null;
    this.imageFormatProvider = imageFormatProvider;
  }

  @Override
  public final ImageGenerator get() {
    // The directory and format are read at the moment get runs, so each generator made here
    // carries the settings current at that point. provideImageGenerator always constructs a new
    // object, so this check never fails.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideImageGenerator(
            outputDirProvider.get(), imageFormatProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageGenerator> create(
      ScreenshotSettingsModule module,
      Provider<File> outputDirProvider,
      Provider<String> imageFormatProvider) {
    return new ScreenshotSettingsModule_ImageGeneratorFactory(
        module, outputDirProvider, imageFormatProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideImageGenerator(File, String)}. */
  public static ImageGenerator proxyImageGenerator(
      ScreenshotSettingsModule instance, File outputDir, String imageFormat) {
    return ScreenshotSettingsModule.provideImageGenerator(outputDir, imageFormat);
  }
}
