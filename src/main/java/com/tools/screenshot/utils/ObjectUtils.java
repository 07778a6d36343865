/*
 * Text form of any object; null gives the string "null", not null.
 */
package com.tools.screenshot.utils;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static String getString(Object object) {
        return String.valueOf(object);
    }
}
