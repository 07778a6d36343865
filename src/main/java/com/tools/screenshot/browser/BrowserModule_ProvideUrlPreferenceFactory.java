/*
 * Exposes the static BrowserModule.provideUrlPreference through Dagger's Factory interface. It
 * takes SharedPreferences from its provider on every get() and rejects a null result.
 */
package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds the pref_url StringPreference on each get(); the component caches it.
 */
public final class BrowserModule_ProvideUrlPreferenceFactory implements Factory<StringPreference> {
  private final BrowserModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public BrowserModule_ProvideUrlPreferenceFactory(
      BrowserModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Calls the static provider method, so the stored module is not consulted. A null result
    // becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNull(
        BrowserModule.provideUrlPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      BrowserModule module, Provider<SharedPreferences> preferencesProvider) {
    return new BrowserModule_ProvideUrlPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link BrowserModule#provideUrlPreference(SharedPreferences)}. */
  public static StringPreference proxyProvideUrlPreference(
      BrowserModule instance, SharedPreferences preferences) {
    // Calls the static method directly, with no null check; the instance argument is not read.
    return BrowserModule.provideUrlPreference(preferences);
  }
}
