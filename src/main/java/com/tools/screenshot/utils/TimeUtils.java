/*
 * Turns a duration in any TimeUnit into whole hours, minutes and seconds, then renders them as a
 * clock-style string or as a short readable one. Both public methods go through
 * TimeParts.splitDuration, so the truncation to whole seconds happens in one place.
 */
package com.tools.screenshot.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private static final class TimeParts {
        long hours;
        long minutes;
        long seconds;

        /**
         * Converts to whole seconds first, dropping any fraction, then splits: 3725000 ms gives
         * 3725 s, so 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5
         * seconds.
         */
        static TimeParts splitDuration(long duration, TimeUnit unit) {
            TimeParts timeParts = new TimeParts();
            long seconds = TimeUnit.SECONDS.convert(duration, unit);
            timeParts.hours = seconds / 3600;
            timeParts.minutes = (seconds % 3600) / 60;
            timeParts.seconds = seconds % 60;
            return timeParts;
        }

        @Override
        public final String toString() {
            // The hours field appears only when nonzero, so 125 s prints as 02:05 while 3725 s
            // prints as 01:02:05.
            if (hours > 0) {
                return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
            }
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    public static String formatDuration(long duration, TimeUnit unit) {
        return TimeParts.splitDuration(duration, unit).toString();
    }

    /**
     * Each part is added only if positive, so 3725 s gives "1h 2m 5s", 120 s gives "2m " with a
     * trailing space, and zero gives an empty string.
     */
    public static String getReadableDuration(long duration, TimeUnit unit) {
        TimeParts timeParts = TimeParts.splitDuration(duration, unit);
        StringBuilder duractionBuilder = new StringBuilder();
        if (timeParts.hours > 0) {
            duractionBuilder.append(timeParts.hours).append("h").append(' ');
        }

        if (timeParts.minutes > 0) {
            duractionBuilder.append(timeParts.minutes).append("m").append(' ');
        }

        if (timeParts.seconds > 0) {
            duractionBuilder.append(timeParts.seconds).append("s");
        }
        return duractionBuilder.toString();
    }

    private TimeUtils() {
    }
}
