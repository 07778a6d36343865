/*
 * Checks whether the app may draw overlay windows; below Marshmallow it returns true without
 * querying Settings.
 */
package com.tools.screenshot.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;

public class PermissionUtils {
    public static final String PERM_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    /**
     * Settings.canDrawOverlays exists only from API 23, and the version check short-circuits
     * before it is reached on older versions.
     */
    @SuppressLint("NewApi")
    public static boolean canDrawOverlays(@NonNull Context context) {
        return !VersionUtils.isMarshmallowOrAbove() || Settings.canDrawOverlays(context);
    }
}
