/*
 * Builds identifiers for additional keyboard subtypes. It makes a hash code from the locale, the
 * layout name and a fixed extra-value string, and a readable id string from an existing subtype.
 * It also tests for the isAdditionalSubtype marker key, which the hashed extra value always
 * contains.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdditionalSubtypeUtils {
    private final static String EXTRA_VALUE_PAIR_SEPARATOR = ",";

    public static final ArrayList additionalSubtypes = new ArrayList();

    public static int getAdditionalSubtypeHashCode(final String locale, final String keyboardLayoutSetName) {
        final ArrayList<String> elems = new ArrayList<>();
        elems.add("KeyboardLayoutSet=" + keyboardLayoutSetName);
        elems.add("AsciiCapable");
        // Only locales listed in SubtypeLocaleUtils.localesWithReplacementName get the
        // replacement-name entry, and the replacement is looked up by layout name, not by locale.
        if (SubtypeLocaleUtils.localesWithReplacementName.containsKey(locale)) {
            final String replacementString = (String) SubtypeLocaleUtils.replacementNames.get(keyboardLayoutSetName);
            final String key = "UntranslatableReplacementStringInSubtypeName";
            elems.add(key + "=" + replacementString);
        }
        elems.add("EmojiCapable");
        elems.add("isAdditionalSubtype");
        // For a locale without a replacement and layout "qwerty" this gives
        // "KeyboardLayoutSet=qwerty,AsciiCapable,EmojiCapable,isAdditionalSubtype". Element order
        // feeds into the hash, so reordering the adds changes every hash code.
        final String extraValue = TextUtils.join(EXTRA_VALUE_PAIR_SEPARATOR, elems);
        // Hash over locale, mode, extra value and two false flags
        return Arrays.hashCode(new Object[] {
                locale, "keyboard", extraValue, Boolean.FALSE, Boolean.FALSE });
    }

    public static String getSubtypeIdString(final InputMethodSubtype subtype) {
        final String locale = subtype.getLocale();
        final String keyboardLayoutSetName = SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype);
        String extraValue = StringUtils.appendIfAbsent("KeyboardLayoutSet=" + keyboardLayoutSetName, StringUtils.appendIfAbsent("isAdditionalSubtype", subtype.getExtraValue()));
        // The id has the form locale:layout:extraValue. The last part is the subtype's extra
        // value, with the marker and layout entries added through StringUtils.appendIfAbsent, and
        // it is dropped when empty.
        String head = locale + ":" + keyboardLayoutSetName;
        if (!extraValue.isEmpty()) {
            head = head + ":" + extraValue;
        }
        return head;
    }

    @UsedForTesting
    public static boolean isAdditionalSubtype(final InputMethodSubtype subtype) {
        return subtype.containsExtraValueKey("isAdditionalSubtype");
    }
}
