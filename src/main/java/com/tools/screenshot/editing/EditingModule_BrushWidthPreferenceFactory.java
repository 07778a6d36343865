/*
 * Produces BrushSizePreference objects, under the BrushWidth name, by calling the static
 * EditingModule.provideBrushSizePreference with preferences from the injected provider. create
 * returns a new instance typed as Factory.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.BrushSizePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_BrushWidthPreferenceFactory implements Factory<BrushSizePreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_BrushWidthPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Skipped when assertions are disabled, in which case a null provider fails only once get() is
    // called.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BrushSizePreference get() {
    // Each call fetches preferences and builds a new BrushSizePreference, since this class keeps
    // no instance. A null result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        EditingModule.provideBrushSizePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushSizePreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_BrushWidthPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideBrushSizePreference(SharedPreferences)}. */
  public static BrushSizePreference proxyBrushWidthPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    return EditingModule.provideBrushSizePreference(sharedPreferences);
  }
}
