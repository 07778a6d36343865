/*
 * Produces BrushOpacityPreference objects when requested, calling the static
 * EditingModule.provideBrushOpacityPreference with preferences supplied by the injected provider.
 * create builds the factory itself.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.BrushOpacityPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_BrushOpacityPreferenceFactory implements Factory<BrushOpacityPreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_BrushOpacityPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks only run with assertions enabled. A null provider otherwise fails on the first
    // get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BrushOpacityPreference get() {
    // Nothing is cached: each call asks the provider for preferences and creates a new object. A
    // null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        EditingModule.provideBrushOpacityPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushOpacityPreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_BrushOpacityPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideBrushOpacityPreference(SharedPreferences)}. */
  public static BrushOpacityPreference proxyBrushOpacityPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    // Calls the provider method directly, without the null check that get() applies.
    return EditingModule.provideBrushOpacityPreference(sharedPreferences);
  }
}
