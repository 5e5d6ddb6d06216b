package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

/** A keyboard language as the settings screen lists it, with whether it is switched on. */
public final class SettingsSubtype {
    public final InputMethodSubtype inputMethodSubtype;
    public boolean checked;

    public SettingsSubtype(final InputMethodSubtype subtype) {
        this.inputMethodSubtype = subtype;
    }

    public InputMethodSubtype getRawSubtype() {
        return inputMethodSubtype;
    }

    /** The language's name, e.g. "English (United States)". */
    public String getLanguageTag() {
        return LocaleUtils.constructLocaleFromString(inputMethodSubtype.getLocale()).getDisplayName();
    }

    public boolean isActive() {
        return checked;
    }

    public void setActive(final boolean active) {
        checked = active;
    }

    /** Switched on (the name the keyboard's language count reads). */
    public boolean isEnabled() {
        return checked;
    }

    @Override
    public String toString() {
        return inputMethodSubtype.getLocale();
    }
}
