/*
 * Produces BrushColorPreference objects on request through the static
 * EditingModule.provideBrushColorPreference, using preferences from the injected provider. create
 * returns a new factory typed as Factory.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.BrushColorPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_BrushColorPreferenceFactory implements Factory<BrushColorPreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_BrushColorPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Checked only with assertions enabled; without them a null provider is kept until get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BrushColorPreference get() {
    // Builds a fresh object per call, because this class does no caching. If the provider method
    // returns null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        EditingModule.provideBrushColorPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushColorPreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_BrushColorPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideBrushColorPreference(SharedPreferences)}. */
  public static BrushColorPreference proxyBrushColorPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    return EditingModule.provideBrushColorPreference(sharedPreferences);
  }
}
