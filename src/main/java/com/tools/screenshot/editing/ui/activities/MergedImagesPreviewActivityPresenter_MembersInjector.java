/*
 * Fills the two injected fields of MergedImagesPreviewActivityPresenter from providers that are
 * handed in once, at construction. injectMembers writes both fields in one pass, while the two
 * static methods each set one field from a provider passed in per call. The injector writes the
 * presenter's package-private fields directly, so it must stay in the presenter's package.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.domainmodel.DomainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergedImagesPreviewActivityPresenter_MembersInjector implements MembersInjector<MergedImagesPreviewActivityPresenter> {
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public MergedImagesPreviewActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<MergedImagesPreviewActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new MergedImagesPreviewActivityPresenter_MembersInjector(
        domainModelProvider,
        adsManagerProvider);
  }

  @Override
  public void injectMembers(MergedImagesPreviewActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
    // The ads field is @Nullable, so a provider that yields null stores null. loadAd then skips
    // the load, and save passes that null on to TaskExecutorDialog unchanged.
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectDomainModel(
      MergedImagesPreviewActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAdsManager(
      MergedImagesPreviewActivityPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
