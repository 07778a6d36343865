/*
 * Sets an ImagesFragment's analytics, premium flag and output folder from three providers stored
 * at construction; injectMembers reads each provider once per call and assigns the result.
 */
package com.tools.screenshot.viewer.fragments;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Boolean> premiumUserProvider;
  private final Provider<File> outputDirProvider;

  public ImagesFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> premiumUserProvider,
      Provider<File> outputDirProvider) {
    // The assert checks run only with assertions enabled, so a null provider can otherwise slip
    // through until injectMembers calls get on it.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
    assert outputDirProvider != null;
    this.outputDirProvider = outputDirProvider;
  }

  public static MembersInjector<ImagesFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> premiumUserProvider,
      Provider<File> outputDirProvider) {
    return new ImagesFragment_MembersInjector(
        analyticsProvider, premiumUserProvider, outputDirProvider);
  }

  @Override
  public void injectMembers(ImagesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // premiumUser and outputDir are set before analytics, unlike the constructor's order; nothing
    // shown here depends on that order.
    instance.premiumUser = premiumUserProvider.get();
    instance.outputDir = outputDirProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
