package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.TextSizePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a TextSizePreference on each get(); scoping is done by whatever wraps it.
 */
public final class EditingModule_TextSizePreferenceFactory implements Factory<TextSizePreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_TextSizePreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextSizePreference get() {
    // A null from the provider method fails here right away instead of reaching an injected field.
    return Preconditions.checkNotNull(
        EditingModule.provideTextSizePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextSizePreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_TextSizePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideTextSizePreference(SharedPreferences)}. */
  public static TextSizePreference proxyTextSizePreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    return EditingModule.provideTextSizePreference(sharedPreferences);
  }
}
