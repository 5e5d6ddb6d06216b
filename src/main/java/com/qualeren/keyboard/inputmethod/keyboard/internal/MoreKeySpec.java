package com.qualeren.keyboard.inputmethod.keyboard.internal;

import java.util.ArrayList;

/** Key specs written as one string: comma-separated, a backslash escapes the next character. */
public final class MoreKeySpec {
    private MoreKeySpec() {
    }

    /** Splits "!,?,\\,,." into its specs; null for an empty string. */
    public static String[] splitKeySpecs(final String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        final ArrayList<String> specs = new ArrayList<>();
        final StringBuilder current = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                current.append(text.charAt(++i));
            } else if (c == ',') {
                if (current.length() > 0) {
                    specs.add(current.toString());
                }
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            specs.add(current.toString());
        }
        return specs.isEmpty() ? null : specs.toArray(new String[0]);
    }
}
