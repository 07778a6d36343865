/*
 * Copies five services from providers into an ApplyFiltersFragmentPresenter. The providers are
 * stored once, by the constructor or the create factory. injectMembers then calls get on each
 * provider and writes the result directly into the presenter's package-private field, and the five
 * static methods each do this for one field with a provider passed in per call. The direct field
 * writes tie this class to the presenter's package and field names.
 */
package com.tools.screenshot.editing.ui.fragments;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFiltersFragmentPresenter_MembersInjector implements MembersInjector<ApplyFiltersFragmentPresenter> {
  /**
   * There is one provider per presenter field, in the presenter's field order. Nothing is fetched
   * from them until an injection runs.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider;
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public ApplyFiltersFragmentPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    // These checks run only when the runtime has assertions enabled. Otherwise a null provider is
    // kept, and it fails first inside injectMembers.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert changesNotSavedDialogProvider != null;
    this.changesNotSavedDialogProvider = changesNotSavedDialogProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  /**
   * Takes the same five providers in the same order as the constructor. All five types differ, so
   * a misplaced argument does not compile.
   */
  public static MembersInjector<ApplyFiltersFragmentPresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new ApplyFiltersFragmentPresenter_MembersInjector(
        analyticsProvider,
        changesNotSavedDialogProvider,
        imageActionHandlerProvider,
        domainModelProvider,
        adsManagerProvider);
  }

  @Override
  public void injectMembers(ApplyFiltersFragmentPresenter instance) {
    // The target is checked before any get call, so a null instance fails before any provider
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.changesNotSavedDialog = changesNotSavedDialogProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.domainModel = domainModelProvider.get();
    // Stores whatever the ads provider yields, including null, because the field is @Nullable.
    instance.adsManager = adsManagerProvider.get();
  }

  /**
   * Sets analytics alone. With no null check on instance, a null one throws a NullPointerException
   * at the write, after analyticsProvider.get() has run.
   */
  public static void injectAnalytics(
      ApplyFiltersFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectChangesNotSavedDialog(
      ApplyFiltersFragmentPresenter instance, Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider) {
    instance.changesNotSavedDialog = changesNotSavedDialogProvider.get();
  }

  public static void injectImageActionHandler(
      ApplyFiltersFragmentPresenter instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectDomainModel(
      ApplyFiltersFragmentPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAdsManager(
      ApplyFiltersFragmentPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
