/*
 * Redraws every placed widget instance with the same icon whenever the system asks for an update.
 * onUpdate builds a widget component to inject screenshotManager, then passes its running state to
 * getRemoteViews. getRemoteViews is public and static, so it can build the layout without a
 * provider instance.
 */
package com.tools.screenshot.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.PendingIntentUtils;

import javax.inject.Inject;

/**
 * Home-screen widget: one icon, faded while the screenshot service is off, that opens
 * ToggleScreenshotServiceActivity to turn the service on or off.
 */
public class ScreenshotCaptureAppWidgetProvider extends AppWidgetProvider {

  @Inject ScreenshotManager screenshotManager;

  public static RemoteViews getRemoteViews(Context context, boolean isServiceRunning) {
    final RemoteViews views =
        new RemoteViews(context.getPackageName(), R.layout.widget_screenshot_capture);
    // Alpha 255 is fully opaque; 96 of 255 leaves the icon at about 38% opacity while the service
    // is off.
    views.setInt(R.id.icon, "setImageAlpha", isServiceRunning ? 255 : 96);
    views.setOnClickPendingIntent(R.id.icon, PendingIntentUtils.getAppWidgetPendingIntent(context));
    return views;
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    // The component is built on every update, before screenshotManager is read; reading the field
    // earlier would find it null.
    DaggerWidgetComponent.builder()
        .applicationModule(new ApplicationModule(context))
        .build()
        .inject(this);
    appWidgetManager.updateAppWidget(appWidgetIds,
        getRemoteViews(context, screenshotManager.isRunning()));
  }
}
