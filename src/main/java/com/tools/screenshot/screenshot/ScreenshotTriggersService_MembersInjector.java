/*
 * Fills all ten injected fields of a ScreenshotTriggersService from ten providers. The constructor
 * and create take them in the same order. The constructor only stores the providers; injectMembers
 * reads each one once per call, in declaration order. So a provider that builds a new object on
 * each get() gives the service a fresh one every time the injector runs.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only way this class fills a service is injectMembers; it has no per-field static injectors.
 */
public final class ScreenshotTriggersService_MembersInjector implements MembersInjector<ScreenshotTriggersService> {
  /**
   * Values are assigned without checks, so the shake trigger, Screenshoter and overlay manager
   * providers may return null, matching the Nullable fields in the service. Only a null Long from
   * the delay provider fails.
   */
  private final Provider<ShakeTrigger> shakeTriggerProvider;
  private final Provider<Screenshoter> screenshoterProvider;
  private final Provider<LatestScreenshotObserver> latestScreenshotObserverProvider;
  private final Provider<SettingsApplier> settingsApplierProvider;
  /**
   * The boxed Long is stored in the service's primitive delayInMillis, which the service passes to
   * postDelayed as milliseconds.
   */
  private final Provider<Long> delayInMillisProvider;
  private final Provider<ScreenshotManager> screenshotManagerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ScreenStateReceiver> screenStateReceiverProvider;
  private final Provider<TriggerOverlayManager> triggerOverlayManagerProvider;
  private final Provider<ServiceForegroundNotifier> foregroundNotifierProvider;

  /**
   * Each parameter has a different provider type, so passing two of them in swapped positions does
   * not compile.
   */
  public ScreenshotTriggersService_MembersInjector(
      Provider<ShakeTrigger> shakeTriggerProvider,
      Provider<Screenshoter> screenshoterProvider,
      Provider<LatestScreenshotObserver> latestScreenshotObserverProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<Long> delayInMillisProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ScreenStateReceiver> screenStateReceiverProvider,
      Provider<TriggerOverlayManager> triggerOverlayManagerProvider,
      Provider<ServiceForegroundNotifier> foregroundNotifierProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at its first get() in injectMembers.
    assert shakeTriggerProvider != null;
    this.shakeTriggerProvider = shakeTriggerProvider;
    assert screenshoterProvider != null;
    this.screenshoterProvider = screenshoterProvider;
    assert latestScreenshotObserverProvider != null;
    this.latestScreenshotObserverProvider = latestScreenshotObserverProvider;
    assert settingsApplierProvider != null;
    this.settingsApplierProvider = settingsApplierProvider;
    assert delayInMillisProvider != null;
    this.delayInMillisProvider = delayInMillisProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert screenStateReceiverProvider != null;
    this.screenStateReceiverProvider = screenStateReceiverProvider;
    assert triggerOverlayManagerProvider != null;
    this.triggerOverlayManagerProvider = triggerOverlayManagerProvider;
    assert foregroundNotifierProvider != null;
    this.foregroundNotifierProvider = foregroundNotifierProvider;
  }

  /**
   * Same as the constructor, but returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<ScreenshotTriggersService> create(
      Provider<ShakeTrigger> shakeTriggerProvider,
      Provider<Screenshoter> screenshoterProvider,
      Provider<LatestScreenshotObserver> latestScreenshotObserverProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<Long> delayInMillisProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ScreenStateReceiver> screenStateReceiverProvider,
      Provider<TriggerOverlayManager> triggerOverlayManagerProvider,
      Provider<ServiceForegroundNotifier> foregroundNotifierProvider) {
    return new ScreenshotTriggersService_MembersInjector(
        shakeTriggerProvider,
        screenshoterProvider,
        latestScreenshotObserverProvider,
        settingsApplierProvider,
        delayInMillisProvider,
        screenshotManagerProvider,
        analyticsProvider,
        screenStateReceiverProvider,
        triggerOverlayManagerProvider,
        foregroundNotifierProvider);
  }

  @Override
  public void injectMembers(ScreenshotTriggersService instance) {
    // A null service is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider throws, the fields assigned before it
    // keep their new values and the fields after it keep their old ones.
    instance.shakeTrigger = shakeTriggerProvider.get();
    instance.screenshoter = screenshoterProvider.get();
    instance.latestScreenshotObserver = latestScreenshotObserverProvider.get();
    instance.settingsApplier = settingsApplierProvider.get();
    // Unboxes the provided Long, so a null value throws a NullPointerException.
    instance.delayInMillis = delayInMillisProvider.get();
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.screenStateReceiver = screenStateReceiverProvider.get();
    instance.triggerOverlayManager = triggerOverlayManagerProvider.get();
    instance.foregroundNotifier = foregroundNotifierProvider.get();
  }
}
