/*
 * Backs a quick-settings tile that starts and stops the screenshot service and shows whether it is
 * running. Each listening period gets a screenshot manager, registers as its listener and on the
 * event bus, and redraws the tile; stopping listening drops the manager and both registrations. A
 * tap stops a running service directly, or opens the toggle activity to start it. Tile state is
 * updated both from listener callbacks and from bus events.
 */
package com.tools.screenshot.widget.services;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.widget.DaggerWidgetComponent;
import com.tools.screenshot.widget.WidgetComponent;
import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.N)
public class ScreenshotCaptureTileService extends TileService implements ScreenshotManager.Listener {
  @Nullable private Analytics analytics;
  @Nullable private ScreenshotManager screenshotManager;

  @Override
  public void onCreate() {
    super.onCreate();
    // A new component is built here, so these objects are separate from those of any other
    // component built in this service.
    final WidgetComponent widgetComponent =
        DaggerWidgetComponent.builder()
            .applicationModule(new ApplicationModule(this))
            .build();
    analytics = widgetComponent.analytics();
    screenshotManager = widgetComponent.screenshotManager();
  }

  @Override
  public void onTileAdded() {
    super.onTileAdded();
    if (analytics != null) {
      analytics.logTileAdded();
    }
  }

  @Override
  public void onTileRemoved() {
    super.onTileRemoved();
    if (analytics != null) {
      analytics.logTileRemoved();
    }
  }

  @Override
  public void onStartListening() {
    super.onStartListening();
    // Builds yet another component. Because onStopListening nulls screenshotManager, each
    // listening period normally takes a new manager from this component, while the analytics
    // object from onCreate is kept.
    final WidgetComponent widgetComponent =
        DaggerWidgetComponent.builder()
            .applicationModule(new ApplicationModule(this))
            .build();
    if (analytics == null) {
      analytics = widgetComponent.analytics();
    }
    if (screenshotManager == null) {
      screenshotManager = widgetComponent.screenshotManager();
    }
    screenshotManager.setListener(this);
    EventBusUtils.register(this);
    // Draws the current state at once instead of waiting for the next start or stop event.
    refreshTile(getQsTile(), screenshotManager.isRunning());
  }

  @Override
  public void onStopListening() {
    if (screenshotManager != null) {
      // Detaching the listener stops onStart and onStop callbacks from reaching this service after
      // listening ends.
      screenshotManager.setListener(null);
      screenshotManager = null;
    }

    EventBusUtils.unregister(this);
    super.onStopListening();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onScreenshotServiceStateChanged(final ScreenshotManager.Event event) {
    // Only start and stop events change the tile; other event types are ignored.
    switch (event.event) {
      case SERVICE_STARTED:
      case SERVICE_STOPPED: {
        refreshTile(getQsTile(), event.event == ScreenshotManager.Event.Type.SERVICE_STARTED);
        break;
      }
    }
  }

  @Override
  public void onClick() {
    // Guards against a tap that arrives outside a listening period, when the manager has been
    // dropped.
    if (screenshotManager == null) {
      Timber.e("screenshotManager is null when it should not be. We assume that onStartListening will be called before user can do click");
      return;
    }
    if (screenshotManager.isRunning()) {
      screenshotManager.stop();
      if (analytics != null) {
        analytics.logServiceStopped("tile");
      }
    } else {
      // TileService runs the runnable right away when the device is unlocked, and otherwise only
      // after the user unlocks it.
      unlockAndRun(
          new Runnable() {
            @Override
            public void run() {
              final Intent intent = ToggleScreenshotServiceActivity.intentStart(ScreenshotCaptureTileService.this);
              // Needed because the activity is started from a service context rather than from an
              // activity.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent);
              if (analytics != null) {
                analytics.logServiceStarted("tile");
              }
            }
          }
      );
    }
  }

  @Override
  public void onStart(final boolean result) {
    // A failed start leaves the tile as it was; only a successful one marks it active.
    if (result) {
      refreshTile(getQsTile(), true);
    }
  }

  @Override
  public void onStop(final boolean success) {
    if (success) {
      refreshTile(getQsTile(), false);
    }
  }

  /**
   * getQsTile can return null, so a null tile is logged and skipped. A running service maps to the
   * stop label and the active state, and a stopped one to the start label and the inactive state;
   * updateTile applies both changes.
   */
  private void refreshTile(@Nullable final Tile tile, final boolean isServiceRunning) {
    if (tile == null) {
      Timber.e("updateTile is called with null tile");
      return;
    }
    tile.setLabel(getString(isServiceRunning ? R.string.stop_service : R.string.start_service));
    tile.setState(isServiceRunning ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
    tile.updateTile();
  }
}
