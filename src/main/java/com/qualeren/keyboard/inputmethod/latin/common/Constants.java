package com.qualeren.keyboard.inputmethod.latin.common;

/** Key codes and limits shared by the keyboard and the input logic. */
public final class Constants {
    public static final int NOT_A_CODE = -1;
    public static final int NOT_A_COORDINATE = -1;
    public static final int CODE_ENTER = '\n';
    public static final int CODE_SPACE = ' ';
    public static final int CODE_PERIOD = '.';
    public static final int CODE_SHIFT = -1;
    public static final int CODE_CAPSLOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_SETTINGS = -6;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_EMOJI = -11;
    public static final int CODE_ALPHA_FROM_EMOJI = -14;
    /** Longest word the composer keeps; longer input is still typed but not looked up. */
    public static final int DICTIONARY_MAX_WORD_LENGTH = 48;

    private Constants() {
    }

    public static boolean isLetterCode(final int code) {
        return code >= CODE_SPACE;
    }
}
