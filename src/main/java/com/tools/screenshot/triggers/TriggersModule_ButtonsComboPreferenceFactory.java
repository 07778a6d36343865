package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ButtonsComboPreference from SharedPreferences through the static
 * TriggersModule.buttonsComboPreference.
 */
public final class TriggersModule_ButtonsComboPreferenceFactory implements Factory<ButtonsComboPreference> {
  /**
   * Kept only for the constructor's check, because get() calls the static provider.
   */
  private final TriggersModule module;

  /**
   * Queried on every get(), so a changed SharedPreferences binding is picked up each time.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_ButtonsComboPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Null arguments are caught only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ButtonsComboPreference get() {
    // Every call rebuilds the result and nothing is cached. A null result from buttonsComboPreference
    // throws a NullPointerException.
    return Preconditions.checkNotNull(TriggersModule.buttonsComboPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new, independent factory.
   */
  public static Factory<ButtonsComboPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ButtonsComboPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#buttonsComboPreference(SharedPreferences)}. */
  public static ButtonsComboPreference proxyButtonsComboPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // The instance argument is unused, since buttonsComboPreference is static.
    return TriggersModule.buttonsComboPreference(sharedPreferences);
  }
}
