/*
 * Sets DrawerPresenter's adsManager, isPremiumUser and canRecord fields, each from its own
 * provider. The full injector and the single-field static helpers both read the provider at the
 * moment of injection.
 */
package com.tools.screenshot.home.ui.activities;

import com.tools.screenshot.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<Boolean> isPremiumUserProvider;
  private final Provider<Boolean> canRecordProvider;

  /**
   * Null providers are caught only when assertions are enabled.
   */
  public DrawerPresenter_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<Boolean> isPremiumUserProvider, Provider<Boolean> canRecordProvider) {
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

  public static MembersInjector<DrawerPresenter> create(Provider<AdsManager> adsManagerProvider,
      Provider<Boolean> isPremiumUserProvider, Provider<Boolean> canRecordProvider) {
      return new DrawerPresenter_MembersInjector(
          adsManagerProvider, isPremiumUserProvider, canRecordProvider);
  }

  @Override
  public void injectMembers(DrawerPresenter instance) {
    // A null target fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each value is taken from its provider now and stored, so a later change in what a provider
    // returns does not reach the presenter.
    instance.adsManager = adsManagerProvider.get();
    instance.isPremiumUser = isPremiumUserProvider.get();
    instance.canRecord = canRecordProvider.get();
  }

  /**
   * Sets a single field; unlike injectMembers, there is no null check on the instance.
   */
  public static void injectAdsManager(DrawerPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectIsPremiumUser(DrawerPresenter instance, Provider<Boolean> isPremiumUserProvider) {
    instance.isPremiumUser = isPremiumUserProvider.get();
  }

  public static void injectCanRecord(DrawerPresenter instance, Provider<Boolean> canRecordProvider) {
    instance.canRecord = canRecordProvider.get();
  }
}
