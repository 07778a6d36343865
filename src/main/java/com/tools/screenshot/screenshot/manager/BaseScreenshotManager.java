/*
 * Tracks whether the screenshot trigger service is running and starts or stops it through the
 * application context. The running flag lives in a boolean preference. Every change is reported
 * three ways: to the optional Listener, as an Event on the event bus, and by redrawing the
 * home-screen widget. start() treats startService as an immediate success and goes through
 * onServiceStart(true). Subclasses can replace the service intent and react to activity results.
 * The fragment or activity weak references give widget updates a UI context, and when neither is
 * alive the widget is left as it was and an error is logged.
 */
package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.app.Fragment;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider;

import java.lang.ref.WeakReference;

import timber.log.Timber;

abstract class BaseScreenshotManager implements ScreenshotManager {
    /**
     * Running flag kept in the given SharedPreferences under "is_service_running_preference",
     * defaulting to false, so isRunning answers from stored state rather than by querying the
     * service.
     */
    private final BoolPreference runningPreference;
    private final Context context;
    /**
     * Held weakly so the manager does not keep a destroyed fragment or activity in memory; either
     * may be unset (null) or cleared at any time.
     */
    WeakReference<Fragment> fragmentRef;
    WeakReference<Activity> activityRef;
    private @Nullable
    Listener listener;

    BaseScreenshotManager(Context context, SharedPreferences sharedPreferences) {
        // Only the application context is kept, so this long-lived object never retains the
        // caller's activity.
        this.context = context.getApplicationContext();
        this.runningPreference = new BoolPreference(sharedPreferences, "is_service_running_preference", false);
    }

    @Override
    public void withFragment(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void withActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void start() {
        // Success is reported right after startService returns, without waiting for the service to
        // actually run.
        context.startService(getServiceIntent(context));

        onServiceStart(true);
    }

    @Override
    public void stop() {
        // Stopping always counts as success: the flag is cleared and onStop(true) is reported
        // whatever the stopService call returned.
        context.stopService(getServiceIntent(context));

        runningPreference.set(false);

        if (listener != null)
            listener.onStop(true);

        EventBusUtils.post(new Event(Event.Type.SERVICE_STOPPED));

        updateWidgets(false);
    }

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRunning() {
        return runningPreference.get();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void ignore(String... imagePaths) {
        // A null or empty array posts nothing; otherwise every given path goes into a single
        // IgnoreEvent.
        if (imagePaths != null && imagePaths.length > 0)
            EventBusUtils.post(new ScreenshotTriggersService.IgnoreEvent(imagePaths));
    }

    protected @Nullable
    Context getContext() {
        // The fragment's host activity is tried first, then the directly attached activity. The
        // result is null when neither reference is set or both have been cleared.
        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        Activity activity = fragment == null ? null : fragment.getActivity();

        if (activity == null)
            activity = activityRef == null ? null : activityRef.get();

        return activity;
    }

    protected void onServiceStart(boolean success) {
        // A failed start leaves the flag, the bus and the widgets untouched and only tells the
        // listener.
        if (success)
            runningPreference.set(true);

        if (listener != null) {
            listener.onStart(success);
        }

        if (success) {
            EventBusUtils.post(new Event(Event.Type.SERVICE_STARTED));

            updateWidgets(true);
        }
    }

    protected Intent getServiceIntent(Context context){
        // Default intent for a plain start; the media-projection manager overrides this to pass
        // along the capture consent.
        return ScreenshotTriggersService.intentStart(context);
    }

    private void updateWidgets(boolean started) {
        // Needs a live activity from getContext(); with none, the widget keeps its old look.
        Context context = getContext();
        if (context != null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Pushes fresh RemoteViews for the provider, then broadcasts ACTION_APPWIDGET_UPDATE
            // carrying all of its widget ids so the provider refreshes each one.
            appWidgetManager.updateAppWidget(
                    new ComponentName(
                            context.getPackageName(),
                            ScreenshotCaptureAppWidgetProvider.class.getName()),
                    ScreenshotCaptureAppWidgetProvider.getRemoteViews(context, started));

            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(
                    context, ScreenshotCaptureAppWidgetProvider.class));
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            context.sendBroadcast(intent);

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.icon);
        } else {
            Timber.e("context is null");
        }
    }
}
