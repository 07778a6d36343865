/*
 * Checks that the quick settings tile and the home screen widget each turn the capture service on
 * and off. Both start ToggleScreenshotServiceActivity, and runStartedActivity plays the system's
 * part by taking that queued intent and building the activity. Results are read from Robolectric's
 * started and stopped service records, through the shared captureServiceStarted, and from the
 * tile's state and label or the widget icon's alpha.
 */
package com.tools.screenshot.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tools.screenshot.triggers.ui.fragments.TriggersFragmentTest.captureServiceStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.widget.services.ScreenshotCaptureTileService;
import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The quick-settings tile and the home-screen widget, each turning the service on and then off.
 */
@RunWith(RobolectricTestRunner.class)
public class ToggleScreenshotServiceTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** Runs the activity the tile or widget asked for, as the system would. */
  private ToggleScreenshotServiceActivity runStartedActivity() {
    // Takes the oldest queued activity start from the application and fails unless it targets the
    // toggle activity.
    final Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(ToggleScreenshotServiceActivity.class.getName(),
        intent.getComponent().getClassName());
    final ToggleScreenshotServiceActivity activity =
        Robolectric.buildActivity(ToggleScreenshotServiceActivity.class, intent).setup().get();
    // Lets the work the activity posted while starting run before callers assert.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void tileTurnsTheServiceOnThenOff() {
    // Only create() is run; onStartListening is then called by hand, as the system does when the
    // tile is shown.
    final ScreenshotCaptureTileService tileService =
        Robolectric.buildService(ScreenshotCaptureTileService.class).create().get();
    tileService.onStartListening();
    final Tile tile = tileService.getQsTile();
    assertEquals(Tile.STATE_INACTIVE, tile.getState());

    // The click only queues the activity start. The service starts once runStartedActivity builds
    // that activity.
    tileService.onClick();
    final ToggleScreenshotServiceActivity activity = runStartedActivity();
    assertTrue(captureServiceStarted(app));
    // The same Tile object is checked again, so the service must update it in place.
    assertEquals(Tile.STATE_ACTIVE, tile.getState());
    assertEquals(app.getString(R.string.stop_service), tile.getLabel().toString());
    // An unpaid user gets the placeholder ad once the service has answered.
    assertNotNull(activity.getFragmentManager().findFragmentByTag("native_ad"));

    // The stop happens on this click alone, with no activity run in between.
    tileService.onClick();
    assertEquals(ScreenshotTriggersService.class.getName(),
        shadowOf(app).getNextStoppedService().getComponent().getClassName());
    assertEquals(Tile.STATE_INACTIVE, tile.getState());
  }

  @Test
  public void tileAnswersOnceWhenTheCaptureIsGranted() {
    // With the root status set, the activity asks for capture consent, which the test answers
    // below.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("root_status_pref", true).commit();
    final ScreenshotCaptureTileService tileService =
        Robolectric.buildService(ScreenshotCaptureTileService.class).create().get();
    tileService.onStartListening();
    tileService.onClick();
    final ToggleScreenshotServiceActivity activity = runStartedActivity();
    final ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
    // RESULT_OK with an empty Intent as data, then an idle so the answer's posted work runs.
    shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(captureServiceStarted(app));
    // Exactly one fragment, so the granted consent leads to a single answer rather than two.
    assertEquals(1, activity.getFragmentManager().getFragments().size());
  }

  @Test
  public void widgetTurnsTheServiceOnThenOffAndShowsItsState() {
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    final int id = widgets.createWidget(ScreenshotCaptureAppWidgetProvider.class,
        R.layout.widget_screenshot_capture);
    // Alpha 96 marks the service as off and 255 as on, as the later checks show.
    assertEquals(96, icon(widgets, id).getImageAlpha());

    // The click goes through the widget's click intent and queues the toggle activity start, which
    // runStartedActivity then runs.
    icon(widgets, id).performClick();
    runStartedActivity();
    assertTrue(captureServiceStarted(app));
    // icon() looks the view up again each time, so each check reads the widget's views after its
    // latest update.
    assertEquals(255, icon(widgets, id).getImageAlpha());

    icon(widgets, id).performClick();
    // Unlike the tile, the widget goes through the activity for the stop as well.
    runStartedActivity();
    assertEquals(ScreenshotTriggersService.class.getName(),
        shadowOf(app).getNextStoppedService().getComponent().getClassName());
    assertEquals(96, icon(widgets, id).getImageAlpha());
  }

  private static ImageView icon(ShadowAppWidgetManager widgets, int id) {
    return (ImageView) widgets.getViewFor(id).findViewById(R.id.icon);
  }
}
