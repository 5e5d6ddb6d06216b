/*
 * Asks the given KeyboardViews to remove its full-screen view when invoked.
 */
package com.qualeren.keyboard.framework

import app.keyboard.ui2.KeyboardViews

class RemoveFullScreenRef(private val views: KeyboardViews) : (() -> Unit) {
    override fun invoke() {
        views.removeFullScreenView()
    }
}
