/*
 * Null-safe test for a missing or zero-length object array.
 */
package com.tools.screenshot.utils;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
