package com.tools.screenshot.home.ui.activities;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Boolean> isPremiumUserProvider;
  private final Provider<Boolean> isRootedProvider;
  private final Provider<ScreenshotManager> screenshotManagerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<PlusOneManager> plusOneManagerProvider;
  private final Provider<RateDialog> rateDialogProvider;
  private final Provider<ShareDialog> shareDialogProvider;

  public HomeActivity_MembersInjector(
      Provider<Boolean> isPremiumUserProvider,
      Provider<Boolean> isRootedProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PlusOneManager> plusOneManagerProvider,
      Provider<RateDialog> rateDialogProvider,
      Provider<ShareDialog> shareDialogProvider) {
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert plusOneManagerProvider != null;
    this.plusOneManagerProvider = plusOneManagerProvider;
    assert rateDialogProvider != null;
    this.rateDialogProvider = rateDialogProvider;
    assert shareDialogProvider != null;
    this.shareDialogProvider = shareDialogProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<Boolean> isPremiumUserProvider,
      Provider<Boolean> isRootedProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PlusOneManager> plusOneManagerProvider,
      Provider<RateDialog> rateDialogProvider,
      Provider<ShareDialog> shareDialogProvider) {
    return new HomeActivity_MembersInjector(
        isPremiumUserProvider,
        isRootedProvider,
        screenshotManagerProvider,
        analyticsProvider,
        plusOneManagerProvider,
        rateDialogProvider,
        shareDialogProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.isPremiumUser = isPremiumUserProvider.get();
    instance.isRooted = isRootedProvider.get();
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.plusOneManager = plusOneManagerProvider.get();
    instance.rateDialog = rateDialogProvider.get();
    instance.shareDialog = shareDialogProvider.get();
  }

  public static void injectIsPremiumUser(
      HomeActivity instance, Provider<Boolean> isPremiumUserProvider) {
    instance.isPremiumUser = isPremiumUserProvider.get();
  }

  public static void injectIsRooted(HomeActivity instance, Provider<Boolean> isRootedProvider) {
    instance.isRooted = isRootedProvider.get();
  }

  public static void injectScreenshotManager(
      HomeActivity instance, Provider<ScreenshotManager> screenshotManagerProvider) {
    instance.screenshotManager = screenshotManagerProvider.get();
  }

  public static void injectAnalytics(HomeActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPlusOneManager(
      HomeActivity instance, Provider<PlusOneManager> plusOneManagerProvider) {
    instance.plusOneManager = plusOneManagerProvider.get();
  }

  public static void injectRateDialog(HomeActivity instance, Provider<RateDialog> rateDialogProvider) {
    instance.rateDialog = rateDialogProvider.get();
  }

  public static void injectShareDialog(
      HomeActivity instance, Provider<ShareDialog> shareDialogProvider) {
    instance.shareDialog = shareDialogProvider.get();
  }
}
