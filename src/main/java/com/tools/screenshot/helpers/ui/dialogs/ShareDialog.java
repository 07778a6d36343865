/*
 * Builds a plain-text send intent whose subject is the app name and whose text embeds the store
 * link for this package. It shows the system chooser for that intent, then logs a share event.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

/**
 * Shares the app's store link through the system chooser.
 */
public class ShareDialog {

    private final Analytics analytics;

    public ShareDialog(@NonNull Analytics analytics) {
        this.analytics = analytics;
    }

    public void show(@NonNull Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text,
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
        // Logged as soon as the chooser is started, whether or not the user finishes sharing.
        analytics.logShareEvent("app", "drawer");
    }
}
