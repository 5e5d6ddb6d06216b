/*
 * Forwards the given text to the IME's updateToolbarState when invoked.
 */
package com.qualeren.keyboard.framework

class ToolbarStateRef(private val ime: MochaIME) : ((CharSequence) -> Unit) {
    override fun invoke(text: CharSequence) {
        ime.updateToolbarState(text)
    }
}
