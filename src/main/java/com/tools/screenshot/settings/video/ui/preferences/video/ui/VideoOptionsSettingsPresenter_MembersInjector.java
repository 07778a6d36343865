/*
 * Implements Dagger's MembersInjector for VideoOptionsSettingsPresenter. It holds one Provider per
 * injected field and copies a value from each into the presenter when injectMembers runs. create
 * is the static entry point for a component, and each static inject method fills a single field.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.SharedPreferences;
import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts analytics and sharedPreferences into the package-visible fields of the presenter.
 */
public final class VideoOptionsSettingsPresenter_MembersInjector implements MembersInjector<VideoOptionsSettingsPresenter> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public VideoOptionsSettingsPresenter_MembersInjector(Provider<Analytics> analyticsProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The null checks are Java assertions and do nothing unless assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

    public static MembersInjector<VideoOptionsSettingsPresenter> create(Provider<Analytics> analyticsProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new VideoOptionsSettingsPresenter_MembersInjector(analyticsProvider, sharedPreferencesProvider);
  }

    @Override
  public final void injectMembers(VideoOptionsSettingsPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // analytics is set before sharedPreferences. If the analytics provider throws, neither field
    // changes.
    instance.analytics = analyticsProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

    public static void injectAnalytics(VideoOptionsSettingsPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }

    /**
     * A null instance throws NullPointerException only after the provider's get has run.
     */
    public static void injectSharedPreferences(VideoOptionsSettingsPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {  
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
