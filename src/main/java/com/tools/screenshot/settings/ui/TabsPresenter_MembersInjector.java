/*
 * Fills the tabs presenter's analytics and canRecord fields from their providers, together through
 * injectMembers or singly through the static helpers. The settings fragment relies on
 * injectMembers having run in onCreate before onCreateView reads canRecord.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts analytics and canRecord into the package-visible fields of the presenter.
 */
public final class TabsPresenter_MembersInjector implements MembersInjector<TabsPresenter> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Boolean> canRecordProvider;

    public TabsPresenter_MembersInjector(Provider<Analytics> analyticsProvider, Provider<Boolean> canRecordProvider) {  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    // These checks apply only when assertions are enabled at runtime.
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

    public static MembersInjector<TabsPresenter> create(Provider<Analytics> analyticsProvider, Provider<Boolean> canRecordProvider) {  
      return new TabsPresenter_MembersInjector(analyticsProvider, canRecordProvider);
  }

    @Override
  public final void injectMembers(TabsPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    // canRecord is a primitive, so the provider's Boolean is unboxed here, and a null from the
    // provider would throw.
    instance.canRecord = canRecordProvider.get();
  }

    public static void injectAnalytics(TabsPresenter instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }

    public static void injectCanRecord(TabsPresenter instance, Provider<Boolean> canRecordProvider) {  
    instance.canRecord = canRecordProvider.get();
  }
}
