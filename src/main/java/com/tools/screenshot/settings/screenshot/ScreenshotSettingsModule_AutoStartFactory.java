/*
 * Supplies the auto-start flag each time get is called, by reading it anew through
 * ScreenshotSettingsModule.provideAutoStart. Nothing is cached here.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_AutoStartFactory implements Factory<Boolean> {
  private final ScreenshotSettingsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_AutoStartFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only when assertions are enabled at runtime. Otherwise a null provider
    // surfaces later, as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final Boolean get() {
    // provideAutoStart returns a primitive boolean, which is boxed here. A boxed primitive is
    // never null, so this check cannot fail.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.provideAutoStart(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_AutoStartFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#provideAutoStart(SharedPreferences)}. */
  public static boolean proxyAutoStart(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    return ScreenshotSettingsModule.provideAutoStart(sharedPreferences);
  }
}
