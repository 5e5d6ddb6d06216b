/*
 * Tells the IME that the theme was updated by calling its onThemeUpdated.
 */
package com.qualeren.keyboard.framework

class ThemeUpdatedReferenceCopy(private val ime: MochaIME) : (() -> Unit) {
    override fun invoke() = ime.onThemeUpdated()
}
