/*
 * Implements Dagger's MembersInjector for the text overlay presenter. It holds one Provider per
 * injected field, and injectMembers pulls a value from each provider and assigns it. create is the
 * static factory a component uses, and each static inject method sets one field from a given
 * provider. Calling injectMembers again on the same presenter replaces all three fields with
 * whatever the providers return at that moment, which is how the fragment refreshes its preview.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts overlayTextInfo, sharedPreferences and analytics into the package-visible fields of the presenter.
 */
public final class TextOverlaySettingsPresenter_MembersInjector implements MembersInjector<TextOverlaySettingsPresenter> {
    private final Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Analytics> analyticsProvider;

    public TextOverlaySettingsPresenter_MembersInjector(Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later at get().
    assert overlayTextInfoProvider != null;
    this.overlayTextInfoProvider = overlayTextInfoProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

    public static MembersInjector<TextOverlaySettingsPresenter> create(Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider) {  
      return new TextOverlaySettingsPresenter_MembersInjector(overlayTextInfoProvider, sharedPreferencesProvider, analyticsProvider);
  }

    @Override
  public final void injectMembers(TextOverlaySettingsPresenter instance) {  
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. A provider that throws leaves its own field and the
    // later ones unchanged.
    instance.overlayTextInfo = overlayTextInfoProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }

    /**
     * There is no null check on the instance here. Under Java's evaluation order, a null instance
     * throws NullPointerException only after the provider's get has already run.
     */
    public static void injectOverlayTextInfo(TextOverlaySettingsPresenter instance, Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider) {  
    instance.overlayTextInfo = overlayTextInfoProvider.get();
  }

    public static void injectSharedPreferences(TextOverlaySettingsPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {  
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

    public static void injectAnalytics(TextOverlaySettingsPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
