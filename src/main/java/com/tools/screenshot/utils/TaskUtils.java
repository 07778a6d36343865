/*
 * Reads a Bolts task result without blocking: a null, failed or unfinished task gives null, and a
 * failure is logged.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

import bolts.Task;

import timber.log.Timber;

public final class TaskUtils {
    @Nullable
    public static <T> T getResult(Task<T> task) {
        T result = null;
        if (task != null) {
            Exception e = task.getError();
            if (e == null) {
                // An unfinished task gives null here instead of waiting for its result.
                if (task.isCompleted()) {
                    result = task.getResult();
                }
            } else {
                Timber.e(e);
            }
        }
        return result;
    }

    private TaskUtils() {
    }
}
