/*
 * Exposes the static EditingModule.provideTextPreference through Dagger's Factory interface. Each
 * get() takes a Context and SharedPreferences from their providers and builds a new
 * TextPreference, so any caching depends on the component that wraps this factory.
 */
package com.tools.screenshot.editing;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.editing.preferences.TextPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a TextPreference on each get(); unlike the other editing preferences it also
 * needs the Context.
 */
public final class EditingModule_TextPreferenceFactory implements Factory<TextPreference> {
  private final EditingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditingModule_TextPreferenceFactory(
      EditingModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextPreference get() {
    // Java evaluates arguments left to right, so the context provider is called before the
    // preferences provider. A null result becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        EditingModule.provideTextPreference(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextPreference> create(
      EditingModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static entry point for a component; equivalent to calling the constructor.
    return new EditingModule_TextPreferenceFactory(module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link EditingModule#provideTextPreference(Context, SharedPreferences)}. */
  public static TextPreference proxyTextPreference(
      EditingModule instance, Context context, SharedPreferences sharedPreferences) {
    // Calls the static method with the Context and preferences given, skipping the null check; the
    // instance argument is not read.
    return EditingModule.provideTextPreference(context, sharedPreferences);
  }
}
