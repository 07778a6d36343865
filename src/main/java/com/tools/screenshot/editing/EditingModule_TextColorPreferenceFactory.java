/*
 * Produces TextColorPreference objects on demand, calling the static
 * EditingModule.provideTextColorPreference with preferences taken from the injected provider.
 * create constructs the factory.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.TextColorPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_TextColorPreferenceFactory implements Factory<TextColorPreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_TextColorPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts take effect only with assertions enabled. Without them a null provider shows
    // up as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextColorPreference get() {
    // Fetches preferences and builds a new wrapper on every call, with no caching in this class. A
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        EditingModule.provideTextColorPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextColorPreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_TextColorPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideTextColorPreference(SharedPreferences)}. */
  public static TextColorPreference proxyTextColorPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    return EditingModule.provideTextColorPreference(sharedPreferences);
  }
}
