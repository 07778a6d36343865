/*
 * True only for a non-null activity that is neither finishing nor already destroyed.
 */
package com.tools.screenshot.utils;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
