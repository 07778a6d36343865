/*
 * Parses strings to Integer or Boolean and falls back to a caller default when the input is
 * rejected by StringUtils.isEmpty or cannot be parsed. The two stateless parser singletons share
 * the fallback logic in ParserBase and differ only in their parse step.
 */
package com.tools.screenshot.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

public class ParseUtils {
    private static final IntParser intParser = new IntParser();
    private static final BooleanParser booleanParser = new BooleanParser();

    /**
     * defaultValue may be null, so the result can be null as well.
     */
    public static Integer parseInt(@NonNull String s, @Nullable Integer defaultValue) {
        return intParser.parseOrDefault(s, defaultValue);
    }

    public static Boolean parseBoolean(String s, boolean defaultValue) {
        return booleanParser.parseOrDefault(s, defaultValue);
    }

    private static final class IntParser extends ParserBase<Integer> {
        @Override
        protected final Integer parse(String s) {
            return Integer.parseInt(s);
        }
    }

    private static final class BooleanParser extends ParserBase<Boolean> {
        @Override
        protected final Boolean parse(String s) {
            // Boolean.parseBoolean never throws: any input other than a case-insensitive "true"
            // gives false, so the default applies only to empty input.
            return Boolean.parseBoolean(s);
        }
    }

    private static abstract class ParserBase<T> {
        protected abstract T parse(String s);

        final T parseOrDefault(String s, T defaultValue) {
            T result = defaultValue;
            if (!StringUtils.isEmpty(s)) {
                try {
                    result = parse(s);
                } catch (NumberFormatException e) {
                    Timber.e(e, "failed to parse string=%s", s);
                }
            }
            return result;
        }
    }
}
