/*
 * Adds nothing to the base manager, so starting simply launches the trigger service with the
 * default intent and never asks the user for capture consent.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supports rooted devices running below Lollipop
 */
final class LegacyRootedScreenshotManager extends BaseScreenshotManager {

    LegacyRootedScreenshotManager(Context context, SharedPreferences sharedPreferences) {
        super(context, sharedPreferences);
    }
}
