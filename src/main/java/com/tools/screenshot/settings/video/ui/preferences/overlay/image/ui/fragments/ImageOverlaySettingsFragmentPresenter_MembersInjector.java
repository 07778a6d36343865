/*
 * Sets overlayImageInfo and analytics on the presenter from providers kept since construction.
 * injectMembers rejects a null instance and then asks each provider for a value on every call, so
 * a second injection replaces both fields with whatever the providers return at that point. The
 * static methods set one field each with no null check.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts overlayImageInfo and analytics into the package-visible fields of the presenter.
 */
public final class ImageOverlaySettingsFragmentPresenter_MembersInjector implements MembersInjector<ImageOverlaySettingsFragmentPresenter> {
    private final Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider;
    private final Provider<Analytics> analyticsProvider;

    public ImageOverlaySettingsFragmentPresenter_MembersInjector(Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider, Provider<Analytics> analyticsProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails at its first get.
    assert overlayImageInfoProvider != null;
    this.overlayImageInfoProvider = overlayImageInfoProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

    public static MembersInjector<ImageOverlaySettingsFragmentPresenter> create(Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider, Provider<Analytics> analyticsProvider) {  
      return new ImageOverlaySettingsFragmentPresenter_MembersInjector(overlayImageInfoProvider, analyticsProvider);
  }

    @Override
  public final void injectMembers(ImageOverlaySettingsFragmentPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the first provider throws, analytics keeps its earlier value; if the second throws,
    // overlayImageInfo has already been replaced.
    instance.overlayImageInfo = overlayImageInfoProvider.get();
    instance.analytics = analyticsProvider.get();
  }

    public static void injectOverlayImageInfo(ImageOverlaySettingsFragmentPresenter instance, Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider) {  
    instance.overlayImageInfo = overlayImageInfoProvider.get();
  }

    public static void injectAnalytics(ImageOverlaySettingsFragmentPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
