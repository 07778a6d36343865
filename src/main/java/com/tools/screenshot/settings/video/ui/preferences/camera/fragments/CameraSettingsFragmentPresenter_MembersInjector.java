/*
 * Sets the single analytics field of CameraSettingsFragmentPresenter from a provider kept since
 * construction. injectMembers and the static injectAnalytics make the same assignment, except that
 * only injectMembers rejects a null instance with a NullPointerException.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts analytics into the package-visible fields of the presenter.
 */
public final class CameraSettingsFragmentPresenter_MembersInjector implements MembersInjector<CameraSettingsFragmentPresenter> {
    private final Provider<Analytics> analyticsProvider;

    public CameraSettingsFragmentPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {  
    // The assert is skipped unless assertions are enabled, so a null provider would then fail only
    // when get is first called.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

    public static MembersInjector<CameraSettingsFragmentPresenter> create(Provider<Analytics> analyticsProvider) {  
      return new CameraSettingsFragmentPresenter_MembersInjector(analyticsProvider);
  }

    @Override
  public final void injectMembers(CameraSettingsFragmentPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

    public static void injectAnalytics(CameraSettingsFragmentPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
