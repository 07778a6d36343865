/*
 * Shows a toast for a string resource, built from the application context rather than the
 * caller's. The two methods differ only in how long the toast stays on screen.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, @StringRes int message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, @StringRes int message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
