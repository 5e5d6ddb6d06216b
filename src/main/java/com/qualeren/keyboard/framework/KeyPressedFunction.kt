/*
 * Passes each pressed key's text straight to the IME's onKeyPressed.
 */
package com.qualeren.keyboard.framework

class KeyPressedFunction(private val ime: MochaIME) : ((CharSequence) -> Unit) {
    override fun invoke(s: CharSequence) {
        ime.onKeyPressed(s)
    }
}
