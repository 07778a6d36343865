/*
 * Provides OverlayButtonOpacityPreference to Dagger: the stored SharedPreferences provider is read
 * on every get, and its value is passed to the static
 * TriggersModule.overlayButtonOpacityPreference, whose result must not be null. The static proxy
 * makes the same module call for code that already has SharedPreferences and needs no provider.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonOpacityPreferenceFactory implements Factory<OverlayButtonOpacityPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonOpacityPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonOpacityPreference get() {
    // The provider runs first, so if it throws, the module method is never reached.
    return Preconditions.checkNotNull(TriggersModule.overlayButtonOpacityPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonOpacityPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonOpacityPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#overlayButtonOpacityPreference(SharedPreferences)}. */
  public static OverlayButtonOpacityPreference proxyOverlayButtonOpacityPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // No null check on this path, unlike get.
    return TriggersModule.overlayButtonOpacityPreference(sharedPreferences);
  }
}
