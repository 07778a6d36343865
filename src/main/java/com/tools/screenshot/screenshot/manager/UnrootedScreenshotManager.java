/*
 * Adds nothing to the base manager, so the module uses its plain service start on every unrooted
 * device.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

final class UnrootedScreenshotManager extends BaseScreenshotManager {

    UnrootedScreenshotManager(Context context, SharedPreferences sharedPreferences) {
        super(context, sharedPreferences);
    }
}
