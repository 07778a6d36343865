/*
 * Fills the four injected fields of TrimVideoActivityPresenter from providers stored at
 * construction. injectMembers calls get on each provider and writes the result straight into the
 * presenter's package-private field. The four static methods each do the same for one field, with
 * a provider passed in per call.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrimVideoActivityPresenter_MembersInjector implements MembersInjector<TrimVideoActivityPresenter> {
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<DomainModel> domainModelProvider;

  public TrimVideoActivityPresenter_MembersInjector(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<DomainModel> domainModelProvider) {
    // These checks run only when the runtime has assertions enabled. Otherwise a null provider is
    // kept, and it throws a NullPointerException the first time injectMembers calls it.
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  public static MembersInjector<TrimVideoActivityPresenter> create(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<DomainModel> domainModelProvider) {
    return new TrimVideoActivityPresenter_MembersInjector(
        videoActionHandlerProvider,
        analyticsProvider,
        adsManagerProvider,
        domainModelProvider);
  }

  @Override
  public void injectMembers(TrimVideoActivityPresenter instance) {
    // Rejecting a null target first means no provider's get runs for an injection that cannot
    // complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.analytics = analyticsProvider.get();
    // adsManager may be set to null here. TrimVideoActivity checks it before calling loadAd, and
    // trim passes it on to TaskExecutorDialog unchanged.
    instance.adsManager = adsManagerProvider.get();
    instance.domainModel = domainModelProvider.get();
  }

  /**
   * Sets only this one field and leaves the other three as they were. There is no null check on
   * instance, so a null one throws a NullPointerException after get has run.
   */
  public static void injectVideoActionHandler(
      TrimVideoActivityPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectAnalytics(
      TrimVideoActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectAdsManager(
      TrimVideoActivityPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectDomainModel(
      TrimVideoActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }
}
