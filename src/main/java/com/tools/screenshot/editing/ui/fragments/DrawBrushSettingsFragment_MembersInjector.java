/*
 * Fills the six injected fields of DrawBrushSettingsFragment, five brush preferences and
 * analytics, from Providers handed to the constructor or to create. injectMembers checks the
 * fragment for null, then calls get on each provider once in field declaration order, so any side
 * effects of the providers run in that order. The six static inject methods each set one field
 * from a caller-supplied provider and skip the null check, so a null fragment there fails with a
 * plain NullPointerException at the field write.
 */
package com.tools.screenshot.editing.ui.fragments;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.editing.preferences.BrushBlurPreference;
import com.tools.screenshot.editing.preferences.BrushColorPreference;
import com.tools.screenshot.editing.preferences.BrushDrawerPreference;
import com.tools.screenshot.editing.preferences.BrushOpacityPreference;
import com.tools.screenshot.editing.preferences.BrushSizePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawBrushSettingsFragment_MembersInjector implements MembersInjector<DrawBrushSettingsFragment> {
  /**
   * There is one provider per injected field. They are final and read on every injectMembers call,
   * so the same injector can fill several fragments.
   */
  private final Provider<BrushBlurPreference> brushBlurPreferenceProvider;
  private final Provider<BrushSizePreference> brushSizePreferenceProvider;
  private final Provider<BrushOpacityPreference> brushOpacityPreferenceProvider;
  private final Provider<BrushDrawerPreference> brushDrawerPreferenceProvider;
  private final Provider<BrushColorPreference> brushColorPreferenceProvider;
  private final Provider<Analytics> analyticsProvider;

  /**
   * Arguments follow the field order blur, size, opacity, drawer, color, analytics. Each provider
   * has a distinct type argument, so swapping two would not compile. Adding a field means updating
   * this list, create and injectMembers together.
   */
  public DrawBrushSettingsFragment_MembersInjector(
      Provider<BrushBlurPreference> brushBlurPreferenceProvider,
      Provider<BrushSizePreference> brushSizePreferenceProvider,
      Provider<BrushOpacityPreference> brushOpacityPreferenceProvider,
      Provider<BrushDrawerPreference> brushDrawerPreferenceProvider,
      Provider<BrushColorPreference> brushColorPreferenceProvider,
      Provider<Analytics> analyticsProvider) {
    // Each assert guards a provider only when assertions are enabled. With them off, a null
    // provider is stored and fails on its first get.
    assert brushBlurPreferenceProvider != null;
    this.brushBlurPreferenceProvider = brushBlurPreferenceProvider;
    assert brushSizePreferenceProvider != null;
    this.brushSizePreferenceProvider = brushSizePreferenceProvider;
    assert brushOpacityPreferenceProvider != null;
    this.brushOpacityPreferenceProvider = brushOpacityPreferenceProvider;
    assert brushDrawerPreferenceProvider != null;
    this.brushDrawerPreferenceProvider = brushDrawerPreferenceProvider;
    assert brushColorPreferenceProvider != null;
    this.brushColorPreferenceProvider = brushColorPreferenceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A static factory that returns the injector through its MembersInjector interface and passes
   * the arguments on in the same order.
   */
  public static MembersInjector<DrawBrushSettingsFragment> create(
      Provider<BrushBlurPreference> brushBlurPreferenceProvider,
      Provider<BrushSizePreference> brushSizePreferenceProvider,
      Provider<BrushOpacityPreference> brushOpacityPreferenceProvider,
      Provider<BrushDrawerPreference> brushDrawerPreferenceProvider,
      Provider<BrushColorPreference> brushColorPreferenceProvider,
      Provider<Analytics> analyticsProvider) {
    return new DrawBrushSettingsFragment_MembersInjector(
        brushBlurPreferenceProvider,
        brushSizePreferenceProvider,
        brushOpacityPreferenceProvider,
        brushDrawerPreferenceProvider,
        brushColorPreferenceProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(DrawBrushSettingsFragment instance) {
    // Null fragments are refused before any provider is asked, so a failed call runs no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get result is written straight into the fragment. Whether the six objects are shared
    // with other screens or fresh ones depends on the providers, not on this class.
    instance.brushBlurPreference = brushBlurPreferenceProvider.get();
    instance.brushSizePreference = brushSizePreferenceProvider.get();
    instance.brushOpacityPreference = brushOpacityPreferenceProvider.get();
    instance.brushDrawerPreference = brushDrawerPreferenceProvider.get();
    instance.brushColorPreference = brushColorPreferenceProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only the blur preference. The other static inject methods follow the same pattern for one
   * field each, so a caller can inject a single field without building the injector.
   */
  public static void injectBrushBlurPreference(
      DrawBrushSettingsFragment instance, Provider<BrushBlurPreference> brushBlurPreferenceProvider) {
    instance.brushBlurPreference = brushBlurPreferenceProvider.get();
  }

  public static void injectBrushSizePreference(
      DrawBrushSettingsFragment instance, Provider<BrushSizePreference> brushSizePreferenceProvider) {
    instance.brushSizePreference = brushSizePreferenceProvider.get();
  }

  public static void injectBrushOpacityPreference(
      DrawBrushSettingsFragment instance, Provider<BrushOpacityPreference> brushOpacityPreferenceProvider) {
    instance.brushOpacityPreference = brushOpacityPreferenceProvider.get();
  }

  public static void injectBrushDrawerPreference(
      DrawBrushSettingsFragment instance, Provider<BrushDrawerPreference> brushDrawerPreferenceProvider) {
    instance.brushDrawerPreference = brushDrawerPreferenceProvider.get();
  }

  public static void injectBrushColorPreference(
      DrawBrushSettingsFragment instance, Provider<BrushColorPreference> brushColorPreferenceProvider) {
    instance.brushColorPreference = brushColorPreferenceProvider.get();
  }

  public static void injectAnalytics(
      DrawBrushSettingsFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
