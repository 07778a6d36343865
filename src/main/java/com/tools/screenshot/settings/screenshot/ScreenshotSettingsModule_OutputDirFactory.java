/*
 * Resolves the output File from stored preferences. Each get() takes SharedPreferences from the
 * provider and returns the result of ScreenshotSettingsModule.provideOutputDir, throwing instead
 * of returning null. The File is not cached here, so every call asks the module again.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_OutputDirFactory implements Factory<File> {
  private final ScreenshotSettingsModule settingsModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_OutputDirFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions disabled these checks do nothing, and a null provider would surface later as
    // a NullPointerException inside get().
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public File get() {
    // checkNotNull throws a NullPointerException with the given message when provideOutputDir
    // yields null.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideOutputDir(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(
      ScreenshotSettingsModule settingsModule,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_OutputDirFactory(settingsModule, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideOutputDir(SharedPreferences)}. */
  public static File proxyOutputDir(ScreenshotSettingsModule instance, SharedPreferences preferences) {
    return ScreenshotSettingsModule.provideOutputDir(preferences);
  }
}
