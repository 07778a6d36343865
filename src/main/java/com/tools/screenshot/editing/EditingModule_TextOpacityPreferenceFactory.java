/*
 * Produces TextOpacityPreference objects when asked, passing preferences from the injected
 * provider to the static EditingModule.provideTextOpacityPreference. create is the static way to
 * obtain the factory.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.TextOpacityPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_TextOpacityPreferenceFactory implements Factory<TextOpacityPreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_TextOpacityPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Checked only when assertions are enabled. Otherwise a null sharedPreferencesProvider
    // surfaces later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextOpacityPreference get() {
    // Builds a new object on every call, because this class keeps none. checkNotNull turns a null
    // from the provider method into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        EditingModule.provideTextOpacityPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextOpacityPreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_TextOpacityPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideTextOpacityPreference(SharedPreferences)}. */
  public static TextOpacityPreference proxyTextOpacityPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    // Reaches the provider method directly and skips the null check that get() performs.
    return EditingModule.provideTextOpacityPreference(sharedPreferences);
  }
}
