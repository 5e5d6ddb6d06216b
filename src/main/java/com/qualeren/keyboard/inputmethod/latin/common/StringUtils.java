package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;
import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    /** The code points of the text, sorted ascending, so callers can binary-search them. */
    public static int[] toSortedCodePointArray(final String text) {
        final int[] codePoints = text.codePoints().toArray();
        Arrays.sort(codePoints);
        return codePoints;
    }

    /** Appends the value to a comma-separated list unless the list already holds it. */
    public static String appendIfAbsent(final String value, final String list) {
        if (list == null || list.isEmpty()) {
            return value;
        }
        for (final String item : list.split(",")) {
            if (item.equals(value)) {
                return list;
            }
        }
        return list + "," + value;
    }

    public static String capitalizeFirstCodePoint(final String s, final Locale locale) {
        if (s.isEmpty()) {
            return s;
        }
        final int end = s.offsetByCodePoints(0, 1);
        return s.substring(0, end).toUpperCase(locale) + s.substring(end);
    }

    public static int codePointCount(final CharSequence text) {
        return text == null ? 0 : Character.codePointCount(text, 0, text.length());
    }
}
