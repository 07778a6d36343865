/*
 * Supplies the screenshot delay in milliseconds. The delay is read from SharedPreferences through
 * the module's static provider on every get.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_DelayInMillisFactory implements Factory<Long> {
  private final ScreenshotSettingsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_DelayInMillisFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final Long get() {
    // provideDelayInMillis returns a primitive long that is boxed to Long here. A boxed primitive
    // is never null, so this check always passes.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideDelayInMillis(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call; no instance is shared.
   */
  public static Factory<Long> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_DelayInMillisFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideDelayInMillis(SharedPreferences)}. */
  public static long proxyDelayInMillis(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    // Returns the primitive long directly, with no boxing and no null check.
    return ScreenshotSettingsModule.provideDelayInMillis(sharedPreferences);
  }
}
