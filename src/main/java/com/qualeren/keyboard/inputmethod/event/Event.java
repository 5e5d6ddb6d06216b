package com.qualeren.keyboard.inputmethod.event;

import com.qualeren.keyboard.inputmethod.latin.common.Constants;

/** One input event: a key code (negative for functional keys) and the code point it types. */
public final class Event {
    public final int mKeyCode;
    public final int mCodePoint;
    public final int mX;
    public final int mY;
    public final boolean mIsKeyRepeat;

    private Event(final int codePoint, final int keyCode, final int x, final int y, final boolean isKeyRepeat) {
        mCodePoint = codePoint;
        mKeyCode = keyCode;
        mX = x;
        mY = y;
        mIsKeyRepeat = isKeyRepeat;
    }

    /** A key press: a functional key (code < 0) types no code point. */
    public static Event createSoftwareKeypressEvent(final int code, final int x, final int y, final boolean isKeyRepeat) {
        final int codePoint = code > 0 ? code : Constants.NOT_A_CODE;
        return new Event(codePoint, code, x, y, isKeyRepeat);
    }

    public boolean isFunctionalKeyEvent() {
        return mCodePoint == Constants.NOT_A_CODE;
    }
}
