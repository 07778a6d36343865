/*
 * Writes a ScreenshotManager from a provider into the screenshotManager field of a
 * ScreenshotCaptureAppWidgetProvider, so the widget gets its manager from the component. The
 * instance method rejects a null target with an explicit message. The static helper writes the
 * same field without that check, so a null instance there fails on the field access instead.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotCaptureAppWidgetProvider_MembersInjector
    implements MembersInjector<ScreenshotCaptureAppWidgetProvider> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public ScreenshotCaptureAppWidgetProvider_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    // Only checked when assertions are enabled.
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  public static MembersInjector<ScreenshotCaptureAppWidgetProvider> create(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new ScreenshotCaptureAppWidgetProvider_MembersInjector(screenshotManagerProvider);
  }

  @Override
  public final void injectMembers(ScreenshotCaptureAppWidgetProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection; with the component's cached provider, repeated
    // injections assign the same manager.
    instance.screenshotManager = screenshotManagerProvider.get();
  }

  public static void injectScreenshotManager(
      ScreenshotCaptureAppWidgetProvider instance,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    instance.screenshotManager = screenshotManagerProvider.get();
  }
}
