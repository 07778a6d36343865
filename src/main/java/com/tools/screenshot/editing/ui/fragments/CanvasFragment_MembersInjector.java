/*
 * Sets CanvasFragment's analytics and sharedPreferences fields from two Providers kept since
 * construction. create is a static factory for the constructor. injectMembers calls get on each
 * provider once per call, analytics first. The static inject methods each set a single field from
 * a provider the caller passes in.
 */
package com.tools.screenshot.editing.ui.fragments;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CanvasFragment_MembersInjector implements MembersInjector<CanvasFragment> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CanvasFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise
    // a null provider is stored and fails with a NullPointerException at its first get.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CanvasFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CanvasFragment_MembersInjector(
        analyticsProvider,
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CanvasFragment instance) {
    // A null fragment fails here with this message rather than at the first field write, so no
    // provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectAnalytics(
      CanvasFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectSharedPreferences(
      CanvasFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
