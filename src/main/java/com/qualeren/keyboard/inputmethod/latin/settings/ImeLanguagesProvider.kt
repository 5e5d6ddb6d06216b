package com.qualeren.keyboard.inputmethod.latin.settings

import java.util.ArrayList

/**
 * Object providing access to the IME languages.
 */
interface ImeLanguagesProvider {

    /**
     * The element type is unspecified, so callers must cast each element.
     */
    fun getLanguages(): ArrayList<*>

    /** The languages as subtypes, each with whether it is switched on. */
    fun getSubtypes(): List<SettingsSubtype> = getLanguages().filterIsInstance<SettingsSubtype>()
}
