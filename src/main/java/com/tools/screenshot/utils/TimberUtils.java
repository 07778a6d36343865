/*
 * Logs an error through Timber with a new IllegalStateException attached, which carries the
 * caller's stack trace.
 */
package com.tools.screenshot.utils;

import timber.log.Timber;

public final class TimberUtils {

    private TimberUtils() {
    }

    public static void sendStacktrace(String message) {
        Timber.e(new IllegalStateException(message), message);
    }
}
