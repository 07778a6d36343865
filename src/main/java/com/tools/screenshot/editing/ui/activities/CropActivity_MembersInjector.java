package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.helpers.image.ImageActionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<MediaScanner> mediaScannerProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public CropActivity_MembersInjector(
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<AdsManager> adsManagerProvider) {
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert mediaScannerProvider != null;
    this.mediaScannerProvider = mediaScannerProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<CropActivity> create(
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new CropActivity_MembersInjector(
        imageActionHandlerProvider,
        domainModelProvider,
        analyticsProvider,
        mediaScannerProvider,
        adsManagerProvider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.mediaScanner = mediaScannerProvider.get();
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectImageActionHandler(
      CropActivity instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectDomainModel(
      CropActivity instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAnalytics(
      CropActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectMediaScanner(
      CropActivity instance, Provider<MediaScanner> mediaScannerProvider) {
    instance.mediaScanner = mediaScannerProvider.get();
  }

  public static void injectAdsManager(
      CropActivity instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
