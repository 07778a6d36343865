/*
 * Sets the analytics field of a StopSettingsPresenter from a Provider of Analytics. create wraps
 * the constructor, and either injectMembers or the static injectAnalytics does the assignment.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopSettingsPresenter_MembersInjector implements MembersInjector<StopSettingsPresenter> {
    private final Provider<Analytics> analyticsProvider;

    public StopSettingsPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

    public static MembersInjector<StopSettingsPresenter> create(Provider<Analytics> analyticsProvider) {  
      return new StopSettingsPresenter_MembersInjector(analyticsProvider);
  }

    @Override
  public final void injectMembers(StopSettingsPresenter instance) {  
    // A null target throws at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on the provider.
    instance.analytics = analyticsProvider.get();
  }

    public static void injectAnalytics(StopSettingsPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
