/*
 * Fills the presenter's two injected fields from providers, either both at once through
 * injectMembers or one at a time through the static helpers. Each call asks the provider again, so
 * whether the presenter gets a shared or a fresh value depends on how the provider is scoped.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts analytics and isRooted into the package-visible fields of the presenter.
 */
public final class AppSettingsFragmentPresenter_MembersInjector implements MembersInjector<AppSettingsFragmentPresenter> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Boolean> isRootedProvider;

    public AppSettingsFragmentPresenter_MembersInjector(Provider<Analytics> analyticsProvider, Provider<Boolean> isRootedProvider) {  
    // These null checks run only when the runtime has assertions enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
  }

    public static MembersInjector<AppSettingsFragmentPresenter> create(Provider<Analytics> analyticsProvider, Provider<Boolean> isRootedProvider) {  
      return new AppSettingsFragmentPresenter_MembersInjector(analyticsProvider, isRootedProvider);
  }

    @Override
  public final void injectMembers(AppSettingsFragmentPresenter instance) {  
    // A null target fails here with its own message; the static helpers below make no such check
    // and fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.isRooted = isRootedProvider.get();
  }

    public static void injectAnalytics(AppSettingsFragmentPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }

    public static void injectIsRooted(AppSettingsFragmentPresenter instance, Provider<Boolean> isRootedProvider) {  
    instance.isRooted = isRootedProvider.get();
  }
}
