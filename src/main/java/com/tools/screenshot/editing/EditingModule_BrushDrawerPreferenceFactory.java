/*
 * Produces BrushDrawerPreference objects on demand by passing preferences from the injected
 * provider to the static EditingModule.provideBrushDrawerPreference. proxyBrushDrawerPreference
 * reaches the same method directly.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.BrushDrawerPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_BrushDrawerPreferenceFactory implements Factory<BrushDrawerPreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_BrushDrawerPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Both asserts are skipped unless assertions are enabled, so they do not guard release builds
    // against null arguments.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BrushDrawerPreference get() {
    // Every get() fetches preferences and constructs a new wrapper. A null result is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        EditingModule.provideBrushDrawerPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushDrawerPreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_BrushDrawerPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideBrushDrawerPreference(SharedPreferences)}. */
  public static BrushDrawerPreference proxyBrushDrawerPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    return EditingModule.provideBrushDrawerPreference(sharedPreferences);
  }
}
