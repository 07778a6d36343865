package com.tools.screenshot.recorder;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.RecordNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a TelecineService. Each injectMembers call asks every provider
 * again, so the two booleans are read from the preferences at injection time.
 */
public final class TelecineService_MembersInjector implements MembersInjector<TelecineService> {
  private final Provider<ScreenRecorder> recorderProvider;
  private final Provider<Boolean> stopOnScreenOffProvider;
  private final Provider<Boolean> canPauseProvider;
  private final Provider<RecordNotificationManager> notificationManagerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<NotificationProvider> notificationProvider;

  public TelecineService_MembersInjector(
      Provider<ScreenRecorder> recorderProvider,
      Provider<Boolean> stopOnScreenOffProvider,
      Provider<Boolean> canPauseProvider,
      Provider<RecordNotificationManager> notificationManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationProvider> notificationProvider) {
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
    assert stopOnScreenOffProvider != null;
    this.stopOnScreenOffProvider = stopOnScreenOffProvider;
    assert canPauseProvider != null;
    this.canPauseProvider = canPauseProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<TelecineService> create(
      Provider<ScreenRecorder> recorderProvider,
      Provider<Boolean> stopOnScreenOffProvider,
      Provider<Boolean> canPauseProvider,
      Provider<RecordNotificationManager> notificationManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationProvider> notificationProvider) {
    return new TelecineService_MembersInjector(
        recorderProvider,
        stopOnScreenOffProvider,
        canPauseProvider,
        notificationManagerProvider,
        analyticsProvider,
        notificationProvider);
  }

  @Override
  public void injectMembers(TelecineService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recorder = recorderProvider.get();
    instance.stopOnScreenOff = stopOnScreenOffProvider.get();
    instance.canPause = canPauseProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.notificationProvider = notificationProvider.get();
  }
}
