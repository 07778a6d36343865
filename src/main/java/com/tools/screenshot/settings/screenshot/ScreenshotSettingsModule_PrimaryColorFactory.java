/*
 * Yields the primary colour as an Integer by calling ScreenshotSettingsModule.providePrimaryColor
 * with a Context and a SharedPreferences, each drawn from its own provider when get() runs. Both
 * the constructor and create() take their arguments in the order module, context provider,
 * preferences provider. Null results are rejected.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_PrimaryColorFactory implements Factory<Integer> {
  private final ScreenshotSettingsModule settingsModule;

  /**
   * Supplies the Context argument. It is fetched before the preferences because Java evaluates a
   * call's arguments from left to right.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_PrimaryColorFactory(
      ScreenshotSettingsModule settingsModule,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each assert is skipped unless assertions are enabled, so in that case a null provider is not
    // caught here.
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Integer get() {
    // If providePrimaryColor returns null, checkNotNull throws a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.providePrimaryColor(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ScreenshotSettingsModule settingsModule,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_PrimaryColorFactory(
        settingsModule, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#providePrimaryColor(Context, SharedPreferences)}. */
  public static int proxyPrimaryColor(
      ScreenshotSettingsModule instance, Context context, SharedPreferences preferences) {
    return ScreenshotSettingsModule.providePrimaryColor(context, preferences);
  }
}
