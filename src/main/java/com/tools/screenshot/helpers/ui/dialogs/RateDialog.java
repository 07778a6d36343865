/*
 * Shows a two-button alert asking for a rating and logs a content view each time it is shown. The
 * positive button opens the app's store listing; the negative one only dismisses the alert.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

/**
 * Asks the user to rate the app; rating opens the app's store page (the store app, else its web
 * page).
 */
public class RateDialog {

    private final Analytics analytics;

    public RateDialog(@NonNull Analytics analytics) {
        this.analytics = analytics;
    }

    public void show(@NonNull final Activity activity) {
        // Logged before the dialog is built, so every show counts even if the user dismisses the
        // dialog straight away.
        analytics.logContentView("dialog", "rate");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStorePage(activity);
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        // The market scheme is tried first. If no installed app handles it, the web listing for
        // the same package name is opened instead, and an exception from that second start is not
        // caught here.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
