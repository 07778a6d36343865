/*
 * Produces BrushBlurPreference objects on request by calling the static
 * EditingModule.provideBrushBlurPreference with preferences fetched from the injected provider.
 * create is the usual way to obtain one of these factories.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.BrushBlurPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_BrushBlurPreferenceFactory implements Factory<BrushBlurPreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_BrushBlurPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null
    // sharedPreferencesProvider is stored and surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BrushBlurPreference get() {
    // Each call fetches the preferences again and builds a new object, with no caching here. A
    // null result becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        EditingModule.provideBrushBlurPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushBlurPreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_BrushBlurPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideBrushBlurPreference(SharedPreferences)}. */
  public static BrushBlurPreference proxyBrushBlurPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    return EditingModule.provideBrushBlurPreference(sharedPreferences);
  }
}
