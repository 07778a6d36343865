/*
 * Vibrates for millis milliseconds, and does nothing when the system returns no vibrator or the
 * device lacks vibrator hardware.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.os.Vibrator;

public final class VibrationUtils {

    private VibrationUtils() {
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
