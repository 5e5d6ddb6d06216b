/*
 * Sends typed text to each of the IME's textTypeCallbacks.
 */
package com.qualeren.keyboard.framework

import kotlin.jvm.internal.Lambda

class TextChangeDispatcher(
    private val ime: MochaIME
) : Lambda<Unit>(1), ((CharSequence) -> Unit) {
    override fun invoke(text: CharSequence) {
        // Iterates over a toList copy, so callbacks that change the list do not alter this pass.
        ime.textTypeCallbacks.toList().forEach { it(text) }
    }
}
