/*
 * Answers whether the device's API level is at least a given Android release. Each named check
 * passes that release's version code to isSdkVersionAtLeast, which compares it with
 * Build.VERSION.SDK_INT.
 */
package com.tools.screenshot.utils;

import android.os.Build;

public class VersionUtils {

    public static boolean isLollipopOrAbove() {
        return isSdkVersionAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }

    public static boolean isKitkatOrAbove() {
        return isSdkVersionAtLeast(Build.VERSION_CODES.KITKAT);
    }

    public static boolean isJellyBeanMr1OrAbove() {
        return isSdkVersionAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    public static boolean isJellyBeanMr2OrAbove() {
        return isSdkVersionAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    public static boolean isMarshmallowOrAbove() {
        return isSdkVersionAtLeast(Build.VERSION_CODES.M);
    }

    static boolean isJellyBeanOrAbove() {
        return isSdkVersionAtLeast(Build.VERSION_CODES.JELLY_BEAN);
    }

    /**
     * The comparison is inclusive, so a device running exactly that release returns true.
     */
    private static boolean isSdkVersionAtLeast(int value) {
        return Build.VERSION.SDK_INT >= value;
    }
}
