/*
 * Fills the presenter's ad manager field from its provider, through injectMembers or the static
 * helper. The provider may hand back null, since the field is marked nullable, and the settings
 * fragment checks for that before releasing it.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts adsManager into the package-visible fields of the presenter.
 */
public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
    private final Provider<AdsManager> adsManagerProvider;

    public SettingsPresenter_MembersInjector(Provider<AdsManager> adsManagerProvider) {  
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

    public static MembersInjector<SettingsPresenter> create(Provider<AdsManager> adsManagerProvider) {  
      return new SettingsPresenter_MembersInjector(adsManagerProvider);
  }

    @Override
  public final void injectMembers(SettingsPresenter instance) {  
    // Unlike the static helper, this path rejects a null target with its own message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adsManager = adsManagerProvider.get();
  }

    public static void injectAdsManager(SettingsPresenter instance, Provider<AdsManager> adsManagerProvider) {  
    instance.adsManager = adsManagerProvider.get();
  }
}
