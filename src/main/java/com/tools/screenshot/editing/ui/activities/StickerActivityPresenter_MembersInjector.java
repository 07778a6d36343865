/*
 * Copies six services from providers into a StickerActivityPresenter. The providers are stored at
 * construction, through either the constructor or the create factory, which take them in the same
 * order. injectMembers then calls get on each provider and writes the result into the matching
 * package-private field, and each static inject method does the same for a single field with a
 * provider passed in per call. Keeping this class in the presenter's package is what lets it write
 * those fields.
 */
package com.tools.screenshot.editing.ui.activities;

import android.content.SharedPreferences;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.ChangesNotSavedDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerActivityPresenter_MembersInjector implements MembersInjector<StickerActivityPresenter> {
  /**
   * There is one provider per injected field, in the presenter's field order. get is called on a
   * provider only while injecting, never at construction.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider;
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<DomainModel> domainModelProvider;

  public StickerActivityPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<DomainModel> domainModelProvider) {
    // These checks run only when the runtime has assertions enabled. Otherwise a null provider is
    // stored, and it first fails with a NullPointerException inside injectMembers.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert changesNotSavedDialogProvider != null;
    this.changesNotSavedDialogProvider = changesNotSavedDialogProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. All six types differ, so the
   * compiler rejects a swapped argument.
   */
  public static MembersInjector<StickerActivityPresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<DomainModel> domainModelProvider) {
    return new StickerActivityPresenter_MembersInjector(
        analyticsProvider,
        sharedPreferencesProvider,
        changesNotSavedDialogProvider,
        imageActionHandlerProvider,
        adsManagerProvider,
        domainModelProvider);
  }

  @Override
  public void injectMembers(StickerActivityPresenter instance) {
    // A null target is rejected up front, before any provider's get is called, so no provider does
    // work for an injection that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.changesNotSavedDialog = changesNotSavedDialogProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    // The ads provider may yield null, which is stored as is because the field is @Nullable.
    instance.adsManager = adsManagerProvider.get();
    instance.domainModel = domainModelProvider.get();
  }

  /**
   * Sets only analytics. Unlike injectMembers it does not check instance for null, so a null
   * instance throws a NullPointerException at the field write, after get has already run.
   */
  public static void injectAnalytics(
      StickerActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectSharedPreferences(
      StickerActivityPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectChangesNotSavedDialog(
      StickerActivityPresenter instance, Provider<ChangesNotSavedDialog> changesNotSavedDialogProvider) {
    instance.changesNotSavedDialog = changesNotSavedDialogProvider.get();
  }

  public static void injectImageActionHandler(
      StickerActivityPresenter instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectAdsManager(
      StickerActivityPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectDomainModel(
      StickerActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }
}
