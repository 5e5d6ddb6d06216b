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
}
