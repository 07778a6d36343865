/*
 * Creates pending intents for the widget's toggle activity and for services. Each call draws a new
 * request code from one shared static counter, so each pending intent is distinct from earlier
 * ones rather than matching and reusing them.
 */
package com.tools.screenshot.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivity;

public class PendingIntentUtils {
    private static int requestCode = 0;

    public static PendingIntent getAppWidgetPendingIntent(Context context) {
        // CLEAR_TASK together with NEW_TASK starts the toggle activity in a fresh task, with any
        // existing task cleared first.
        final Intent intent = new Intent(context, ToggleScreenshotServiceActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Pre-increment here and post-increment in getService both advance the same counter, so
        // starting from 0 the first widget call uses 1.
        return PendingIntent.getActivity(context, ++requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getService(Context context, Intent intent) {
        // FLAG_CANCEL_CURRENT cancels any existing matching pending intent before a new one is
        // created with this intent's extras.
        return PendingIntent.getService(context, requestCode++, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
