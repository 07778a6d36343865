/*
 * Fills the three injected fields of ToggleScreenshotServiceActivityPresenter from Providers: the
 * manager, the analytics and the native ad. injectMembers sets all three in one call, while each
 * static inject method sets one field from the Provider it is given. Every call asks its Provider
 * again, so whether a field gets a shared or a fresh object is up to that Provider.
 */
package com.tools.screenshot.widget.ui.activities;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToggleScreenshotServiceActivityPresenter_MembersInjector
    implements MembersInjector<ToggleScreenshotServiceActivityPresenter> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NativeAd> nativeAdProvider;

  public ToggleScreenshotServiceActivityPresenter_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null Provider is
    // kept and fails later, at the first injection.
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert nativeAdProvider != null;
    this.nativeAdProvider = nativeAdProvider;
  }

  public static MembersInjector<ToggleScreenshotServiceActivityPresenter> create(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider) {
    return new ToggleScreenshotServiceActivityPresenter_MembersInjector(
        screenshotManagerProvider, analyticsProvider, nativeAdProvider);
  }

  @Override
  public void injectMembers(ToggleScreenshotServiceActivityPresenter instance) {
    // The null check comes first, so none of the three Providers is asked for anything when there
    // is no instance to fill.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    // The Provider may return null here, since the presenter's field is @Nullable, and the
    // presenter then skips loading and showing the ad.
    instance.nativeAd = nativeAdProvider.get();
  }

  /**
   * Each of these helpers does one line of injectMembers and, unlike it, does not check the
   * instance for null.
   */
  public static void injectScreenshotManager(
      ToggleScreenshotServiceActivityPresenter instance,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    instance.screenshotManager = screenshotManagerProvider.get();
  }

  public static void injectAnalytics(
      ToggleScreenshotServiceActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectNativeAd(
      ToggleScreenshotServiceActivityPresenter instance, Provider<NativeAd> nativeAdProvider) {
    instance.nativeAd = nativeAdProvider.get();
  }
}
