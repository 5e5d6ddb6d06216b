package com.qualeren.keyboard.inputmethod.latin;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.Locale;

/** A subtype with its locale resolved. */
public final class RichInputMethodSubtype {
    public final InputMethodSubtype rawSubtype;
    public final Locale locale;
    /** The same subtype, under the name the input-method picker (DialogUtils) reads it by. */
    public final InputMethodSubtype subtype;

    public RichInputMethodSubtype(final InputMethodSubtype subtype) {
        rawSubtype = subtype;
        this.subtype = subtype;
        locale = LocaleUtils.constructLocaleFromString(subtype.getLocale());
    }

    public InputMethodSubtype getRawSubtype() {
        return rawSubtype;
    }

    public Locale getLocale() {
        return locale;
    }
}
