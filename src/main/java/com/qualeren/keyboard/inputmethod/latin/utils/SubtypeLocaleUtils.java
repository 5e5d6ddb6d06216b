package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

import java.util.HashMap;

/** Names of keyboard layouts and of the subtypes that use them. */
public final class SubtypeLocaleUtils {
    public static final String QWERTY = "qwerty";
    public static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";
    /** Locales whose subtype name keeps an untranslatable layout name, by locale. */
    public static final HashMap<String, Integer> localesWithReplacementName = new HashMap<>();
    /** The untranslatable names of layouts, by layout name. */
    public static final HashMap<String, String> replacementNames = new HashMap<>();

    private SubtypeLocaleUtils() {
    }

    /** The layout named in the subtype's extra value (KeyboardLayoutSet=...), qwerty when none is. */
    public static String getKeyboardLayoutSetName(final InputMethodSubtype subtype) {
        final String extra = subtype.getExtraValue();
        if (extra != null) {
            for (final String pair : extra.split(",")) {
                if (pair.startsWith(KEYBOARD_LAYOUT_SET + "=")) {
                    return pair.substring(KEYBOARD_LAYOUT_SET.length() + 1);
                }
            }
        }
        return QWERTY;
    }
}
