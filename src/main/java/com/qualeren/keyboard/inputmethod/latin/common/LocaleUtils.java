/*
 * Turns underscore-separated locale strings into Locale objects, caching each result under its
 * exact input string while holding a lock, and exposes a fixed set of right-to-left language
 * codes. toLocale is the same lookup under another name.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LocaleUtils {
    /**
     * Entries are never removed, and strings that differ only in case get separate entries.
     */
    private static final HashMap<String, Locale> LOCALE_CACHE = new HashMap<>();
    private static final Set<String> RTL_LANGUAGES =
            new HashSet<>(Arrays.asList("ar", "fa", "he", "iw", "ur", "ps", "sd", "ug", "yi"));

    private LocaleUtils() {
    }

    /** Builds a locale from a string such as "en", "en_US" or "sr_RS_Latn" (case kept as given). */
    public static Locale constructLocaleFromString(final String localeString) {
        synchronized (LOCALE_CACHE) {
            Locale locale = LOCALE_CACHE.get(localeString);
            if (locale != null) {
                return locale;
            }
            // The limit of 3 keeps any further underscores in the variant: "a_b_c_d" gives variant
            // "c_d".
            final String[] parts = localeString.split("_", 3);
            if (parts.length == 1) {
                locale = new Locale(parts[0]);
            } else if (parts.length == 2) {
                locale = new Locale(parts[0], parts[1]);
            } else {
                locale = new Locale(parts[0], parts[1], parts[2]);
            }
            LOCALE_CACHE.put(localeString, locale);
            return locale;
        }
    }

    public static Locale toLocale(final String localeString) {
        return constructLocaleFromString(localeString);
    }

    /** Language codes written right to left. */
    public static Set<String> getRtlLocales() {
        // Returns the shared set itself, not a copy.
        return RTL_LANGUAGES;
    }
}
