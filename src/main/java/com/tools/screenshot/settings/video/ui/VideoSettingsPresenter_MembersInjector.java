/*
 * Fills the video presenter's shared preferences and analytics fields from their providers, both
 * through injectMembers or one at a time through the static helpers. The fragment injects the
 * presenter right after constructing it and before bind or any listener runs, since those paths
 * read both fields.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.SharedPreferences;
import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts sharedPreferences and analytics into the package-visible fields of the presenter.
 */
public final class VideoSettingsPresenter_MembersInjector implements MembersInjector<VideoSettingsPresenter> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Analytics> analyticsProvider;

    public VideoSettingsPresenter_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider) {  
    // Checked only when the runtime enables assertions.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

    public static MembersInjector<VideoSettingsPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider) {  
      return new VideoSettingsPresenter_MembersInjector(sharedPreferencesProvider, analyticsProvider);
  }

    @Override
  public final void injectMembers(VideoSettingsPresenter instance) {  
    // A null target is rejected here with a message; the static helpers have no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }

    /**
     * Each call asks the provider again rather than reusing an earlier value.
     */
    public static void injectSharedPreferences(VideoSettingsPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {  
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

    public static void injectAnalytics(VideoSettingsPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
