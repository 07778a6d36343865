/*
 * Wires OverlayButtonPreference into a Dagger graph by fetching SharedPreferences from a provider
 * inside get and calling the static TriggersModule.overlayButtonPreference with them. Construction
 * only records the provider. No preferences are read until get runs, and every get repeats the
 * read and the module call.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonPreferenceFactory implements Factory<OverlayButtonPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions disabled these checks do nothing, so a null provider is accepted here and
    // fails inside get.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonPreference get() {
    // A null from the module method turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(TriggersModule.overlayButtonPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#overlayButtonPreference(SharedPreferences)}. */
  public static OverlayButtonPreference proxyOverlayButtonPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.overlayButtonPreference(sharedPreferences);
  }
}
