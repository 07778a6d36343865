/*
 * Produces TextBoldPreference objects on request by handing preferences from the injected provider
 * to the static EditingModule.provideTextBoldPreference. create is the static way to build the
 * factory.
 */
package com.tools.screenshot.editing;

import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.TextBoldPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingModule_TextBoldPreferenceFactory implements Factory<TextBoldPreference> {
  private final EditingModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_TextBoldPreferenceFactory(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Effective only when the JVM runs with assertions enabled. Otherwise null arguments pass
    // silently until get() uses the provider.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextBoldPreference get() {
    // A new object comes back from every call, since nothing is cached here. A null from the
    // provider method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        EditingModule.provideTextBoldPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextBoldPreference> create(
      EditingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditingModule_TextBoldPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideTextBoldPreference(SharedPreferences)}. */
  public static TextBoldPreference proxyTextBoldPreference(
      EditingModule instance, SharedPreferences sharedPreferences) {
    return EditingModule.provideTextBoldPreference(sharedPreferences);
  }
}
