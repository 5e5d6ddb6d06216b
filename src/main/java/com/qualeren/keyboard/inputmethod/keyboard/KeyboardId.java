package com.qualeren.keyboard.inputmethod.keyboard;

import android.view.inputmethod.EditorInfo;

/** Which keyboard is shown: the editor's mode and the layout element (letters, symbols...). */
public final class KeyboardId {
    public static final int MODE_TEXT = 0;
    public static final int MODE_URL = 1;
    public static final int MODE_EMAIL = 2;
    public static final int MODE_PHONE = 4;
    public static final int MODE_NUMBER = 5;

    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_SYMBOLS = 5;
    public static final int ELEMENT_SYMBOLS_SHIFTED = 6;
    public static final int ELEMENT_NUMBER = 9;

    public final int mode;
    public final int mElementId;
    public final EditorInfo mEditorInfo;

    public KeyboardId(final int mode, final int elementId, final EditorInfo editorInfo) {
        this.mode = mode;
        this.mElementId = elementId;
        this.mEditorInfo = editorInfo;
    }

    public int getMode() {
        return mode;
    }

    public boolean isAlphabetKeyboard() {
        return mElementId == ELEMENT_ALPHABET;
    }

    /** The editor's action (IME_ACTION_*), or IME_ACTION_NONE when the editor asks for no enter action. */
    public int imeAction() {
        if (mEditorInfo == null || (mEditorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        return mEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }
}
