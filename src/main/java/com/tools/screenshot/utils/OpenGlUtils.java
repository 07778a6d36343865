/*
 * Reports whether the device configuration declares support for OpenGL ES 2.0 or higher.
 */
package com.tools.screenshot.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;

public final class OpenGlUtils {
    public static boolean isVerion20Supported(@NonNull Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor version in the
        // lower 16, so 0x20000 is 2.0 and 0x30000 is 3.0.
        return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    private OpenGlUtils() {
    }
}
