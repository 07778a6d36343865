/*
 * Fills the five injectable fields of a BrowserPresenter from providers captured at construction.
 * injectMembers sets all of them in one pass, while each static inject method sets a single field.
 * Every assignment calls get() anew, so whether presenters share objects depends on the providers:
 * the browser component caches most of them with DoubleCheck, but its AdsManager provider builds a
 * new one on each call.
 */
package com.tools.screenshot.browser;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserPresenter_MembersInjector implements MembersInjector<BrowserPresenter> {
  private final Provider<StringPreference> urlPreferenceProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public BrowserPresenter_MembersInjector(
      Provider<StringPreference> urlPreferenceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException during injection.
    assert urlPreferenceProvider != null;
    this.urlPreferenceProvider = urlPreferenceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<BrowserPresenter> create(
      Provider<StringPreference> urlPreferenceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new BrowserPresenter_MembersInjector(
        urlPreferenceProvider,
        analyticsProvider,
        imageActionHandlerProvider,
        domainModelProvider,
        adsManagerProvider);
  }

  @Override
  public void injectMembers(BrowserPresenter instance) {
    // Fails with a clear message before any provider is called, so a null target never triggers
    // object creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. A provider that throws leaves the later fields null and
    // the earlier ones set.
    instance.urlPreference = urlPreferenceProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.domainModel = domainModelProvider.get();
    // Assigned whatever the provider returns; BrowserActivity checks this field for null before
    // using it.
    instance.adsManager = adsManagerProvider.get();
  }

  /**
   * Sets one field alone and pulls a fresh get(), the same as injectMembers does for that field.
   */
  public static void injectUrlPreference(
      BrowserPresenter instance, Provider<StringPreference> urlPreferenceProvider) {
    instance.urlPreference = urlPreferenceProvider.get();
  }

  public static void injectAnalytics(
      BrowserPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectImageActionHandler(
      BrowserPresenter instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectDomainModel(
      BrowserPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAdsManager(
      BrowserPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
