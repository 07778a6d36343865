package com.tools.screenshot.widget.ui.activities;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.utils.FacebookAdUtils;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Turns the screenshot service on when it is off and off when it is on, and tells the activity
 * when the manager has answered.
 */
public class ToggleScreenshotServiceActivityPresenter implements ScreenshotManager.Listener {

  @Inject ScreenshotManager screenshotManager;
  @Inject Analytics analytics;
  /**
   * Null for a premium user.
   */
  @Inject @Named(AdsModule.PLACEMENT_ID_WIDGET_ACTIVITY) @Nullable NativeAd nativeAd;

  /**
   * Held weakly, so this presenter, which is handed to the manager as its listener, does not keep
   * a finished activity alive. Callbacks that arrive after that do nothing.
   */
  final WeakReference<ToggleScreenshotServiceActivity> activityReference;

  ToggleScreenshotServiceActivityPresenter(ToggleScreenshotServiceActivity activity) {
    this.activityReference = new WeakReference<>(activity);
  }

  /**
   * The ad is requested first, so it can be shown once the service has answered.
   */
  final void toggleService(ToggleScreenshotServiceActivity activity) {
    // A premium user has no ad, so nothing is loaded.
    if (nativeAd != null) {
      FacebookAdUtils.loadAd(nativeAd);
    }
    // The activity lets the manager ask for the screen capture grant and refresh the widgets.
    screenshotManager.withActivity(activity);
    screenshotManager.setListener(this);
    // The manager is asked on every call, so the toggle follows its current state.
    if (screenshotManager.isRunning()) {
      screenshotManager.stop();
    } else {
      screenshotManager.start();
    }
  }

  final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return screenshotManager.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onStart(boolean success) {
    if (success) {
      analytics.logServiceStarted("widget");
    } else {
      analytics.logServiceStartFailed("widget");
    }
    // On success and on failure alike, the activity is told, so it goes on to the ad or closes.
    onServiceToggled();
  }

  @Override
  public void onStop(boolean success) {
    if (success) {
      analytics.logServiceStopped("widget");
    } else {
      analytics.logServiceStopFailed("widget");
    }
    onServiceToggled();
  }

  private void onServiceToggled() {
    final ToggleScreenshotServiceActivity activity = activityReference.get();
    if (activity != null) {
      activity.onServiceToggled();
    }
  }
}
