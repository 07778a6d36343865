/*
 * Reports whether the context's current resource configuration is portrait; every other
 * orientation value returns false.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class ContextUtils {
    public static boolean isOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
