/*
 * Implements Dagger's MembersInjector for SetupActivityPresenter. The constructor stores one
 * Provider per injected field. injectMembers draws from every provider in turn and assigns the
 * results, and each static inject method sets a single field from a provider the caller passes.
 * Each injectMembers call asks the providers again, so whether the fields receive shared or fresh
 * objects depends on how the component scoped those providers, not on this class.
 */
package com.tools.screenshot.setup.ui.activities;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only state is the final provider fields, so one instance can inject any number of
 * presenters.
 */
public final class SetupActivityPresenter_MembersInjector implements MembersInjector<SetupActivityPresenter> {
  private final Provider<BoolPreference> rootStatusProvider;
  private final Provider<LastCheckedPreference> lastCheckedProvider;
  private final Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;
  private final Provider<RootedDevicedScreenshoter> rootedScreenshoterProvider;
  /**
   * injectMembers and injectImageFormats assign whatever array this provider returns; sharing or
   * copying that array is up to the provider.
   */
  private final Provider<String[]> imageFormatsProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ImageGenerator> imageGeneratorProvider;

  public SetupActivityPresenter_MembersInjector(
      Provider<BoolPreference> rootStatusProvider,
      Provider<LastCheckedPreference> lastCheckedProvider,
      Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider,
      Provider<RootedDevicedScreenshoter> rootedScreenshoterProvider,
      Provider<String[]> imageFormatsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageGenerator> imageGeneratorProvider) {
    // Each assert guards a provider only when assertions are enabled. Without them a null provider
    // passes here and fails with NullPointerException at the first injection.
    assert rootStatusProvider != null;
    this.rootStatusProvider = rootStatusProvider;
    assert lastCheckedProvider != null;
    this.lastCheckedProvider = lastCheckedProvider;
    assert mediaProjectionScreenshoterProvider != null;
    this.mediaProjectionScreenshoterProvider = mediaProjectionScreenshoterProvider;
    assert rootedScreenshoterProvider != null;
    this.rootedScreenshoterProvider = rootedScreenshoterProvider;
    assert imageFormatsProvider != null;
    this.imageFormatsProvider = imageFormatsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
  }

  public static MembersInjector<SetupActivityPresenter> create(
      Provider<BoolPreference> rootStatusProvider,
      Provider<LastCheckedPreference> lastCheckedProvider,
      Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider,
      Provider<RootedDevicedScreenshoter> rootedScreenshoterProvider,
      Provider<String[]> imageFormatsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageGenerator> imageGeneratorProvider) {
    // create only forwards to the constructor, giving components a static factory with the same
    // argument order.
    return new SetupActivityPresenter_MembersInjector(
        rootStatusProvider,
        lastCheckedProvider,
        mediaProjectionScreenshoterProvider,
        rootedScreenshoterProvider,
        imageFormatsProvider,
        analyticsProvider,
        imageGeneratorProvider);
  }

  @Override
  public void injectMembers(SetupActivityPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows field order. An exception from one provider leaves that field and those
    // after it as they were, while the earlier ones are already replaced.
    instance.rootStatus = rootStatusProvider.get();
    instance.lastChecked = lastCheckedProvider.get();
    instance.mediaProjectionScreenshoter = mediaProjectionScreenshoterProvider.get();
    instance.rootedScreenshoter = rootedScreenshoterProvider.get();
    instance.imageFormats = imageFormatsProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.imageGenerator = imageGeneratorProvider.get();
  }

  /**
   * The static methods set one field without touching the others, and like injectMembers they call
   * get each time.
   */
  public static void injectRootStatus(
      SetupActivityPresenter instance, Provider<BoolPreference> rootStatusProvider) {
    instance.rootStatus = rootStatusProvider.get();
  }

  public static void injectLastChecked(
      SetupActivityPresenter instance, Provider<LastCheckedPreference> lastCheckedProvider) {
    instance.lastChecked = lastCheckedProvider.get();
  }

  public static void injectMediaProjectionScreenshoter(SetupActivityPresenter instance,
      Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
    instance.mediaProjectionScreenshoter = mediaProjectionScreenshoterProvider.get();
  }

  public static void injectRootedScreenshoter(SetupActivityPresenter instance,
      Provider<RootedDevicedScreenshoter> rootedScreenshoterProvider) {
    instance.rootedScreenshoter = rootedScreenshoterProvider.get();
  }

  public static void injectImageFormats(
      SetupActivityPresenter instance, Provider<String[]> imageFormatsProvider) {
    // A null instance surfaces as NullPointerException only after get has already run.
    instance.imageFormats = imageFormatsProvider.get();
  }

  public static void injectAnalytics(
      SetupActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectImageGenerator(
      SetupActivityPresenter instance, Provider<ImageGenerator> imageGeneratorProvider) {
    instance.imageGenerator = imageGeneratorProvider.get();
  }
}
