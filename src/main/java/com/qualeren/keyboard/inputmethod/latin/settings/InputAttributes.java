package com.qualeren.keyboard.inputmethod.latin.settings;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/** What the editor being typed into allows: suggestions, auto-capitalisation, and whether it is a password. */
public final class InputAttributes {
    public final int mInputType;
    public final boolean isPasswordField;
    public final boolean shouldShowSuggestions;
    /** The editor's class is text (letters are composed into words there). */
    public final boolean mIsTextClass;
    /** The caps modes (TextUtils.CAP_MODE_*) the editor asks for. */
    public final int mCapsModes;

    public InputAttributes(final EditorInfo editorInfo) {
        final int inputType = editorInfo == null ? InputType.TYPE_CLASS_TEXT : editorInfo.inputType;
        mInputType = inputType;
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        mIsTextClass = inputClass == InputType.TYPE_CLASS_TEXT;
        isPasswordField = (mIsTextClass && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        final boolean noSuggestions = (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
        final boolean addressLike = variation == InputType.TYPE_TEXT_VARIATION_URI
                || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_FILTER;
        shouldShowSuggestions = mIsTextClass && !isPasswordField && !noSuggestions && !addressLike;
        int caps = inputType & (InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // A plain text field that names no caps mode gets sentence capitals.
        if (caps == 0 && mIsTextClass && !isPasswordField && !addressLike) {
            caps = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        }
        mCapsModes = mIsTextClass ? caps : 0;
    }
}
