package com.tools.screenshot.triggers.ui.fragments;

import com.tools.screenshot.ads.AdsManager;

/**
 * The triggers screen as its presenter sees it: service start and stop results, the overlay
 * button state and the missing-triggers message.
 */
public interface TriggersView extends AdsManager.Listener {
  /**
   * Paired start and stop callbacks report service results. The overlay pair reflects the overlay
   * trigger's state.
   */
  void onScreenshotServiceStarted();

  void onScreenshotServiceStartFailed();

  void onScreenshotServiceStopped();

  void onScreenshotServiceStopFailed();

  void onOverlayButtonTriggerEnabled();

  void onOverlayButtonTriggerDisabled();

  void removeMissingTriggersMessage();

  void showNoAppFoundToViewWebPageMessage();
}
