/*
 * Asks the given KeyboardViews to hide the keyboard each time it is invoked.
 */
package com.qualeren.keyboard.framework

import app.keyboard.ui2.KeyboardViews

class HideKeyboardFunction(private val receiver: KeyboardViews) : (() -> Unit) {
    override fun invoke() {
        receiver.hideKeyboard()
    }
}
