/*
 * Supplies OverlayButtonSizePreference to Dagger. get takes SharedPreferences from the provider
 * set at construction, passes them to the static TriggersModule.overlayButtonSizePreference and
 * throws NullPointerException if that yields null. proxyOverlayButtonSizePreference makes only the
 * module call, with SharedPreferences the caller passes.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonSizePreferenceFactory implements Factory<OverlayButtonSizePreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonSizePreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonSizePreference get() {
    // Nothing is cached, so two get calls make two provider reads and two module calls.
    return Preconditions.checkNotNull(TriggersModule.overlayButtonSizePreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, including its assertions, but returned under the Factory type.
   */
  public static Factory<OverlayButtonSizePreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonSizePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#overlayButtonSizePreference(SharedPreferences)}. */
  public static OverlayButtonSizePreference proxyOverlayButtonSizePreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.overlayButtonSizePreference(sharedPreferences);
  }
}
