/*
 * Sets DetailsDialog's clipboardService and analytics fields from two Providers stored at
 * construction, and create wraps the constructor. injectMembers refuses a null dialog, then calls
 * get on the clipboard provider before the analytics one.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsDialog_MembersInjector implements MembersInjector<DetailsDialog> {
  private final Provider<ClipboardService> clipboardServiceProvider;
  private final Provider<Analytics> analyticsProvider;

  public DetailsDialog_MembersInjector(Provider<ClipboardService> clipboardServiceProvider, Provider<Analytics> analyticsProvider) {
    // These asserts check the providers only when assertions are enabled. Otherwise a null
    // provider is kept and fails at its first get in injectMembers.
    assert clipboardServiceProvider != null;
    this.clipboardServiceProvider = clipboardServiceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DetailsDialog> create(Provider<ClipboardService> clipboardServiceProvider, Provider<Analytics> analyticsProvider) {
    return new DetailsDialog_MembersInjector(clipboardServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DetailsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clipboardService = clipboardServiceProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
