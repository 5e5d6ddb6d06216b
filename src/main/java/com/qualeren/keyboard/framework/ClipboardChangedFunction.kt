/*
 * Forwards each clipboard change, possibly null, to the IME's onClipboardChanged.
 */
package com.qualeren.keyboard.framework

class ClipboardChangedFunction(private val ime: MochaIME) : ((String?) -> Unit) {
    override fun invoke(s: String?) {
        ime.onClipboardChanged(s)
    }
}
