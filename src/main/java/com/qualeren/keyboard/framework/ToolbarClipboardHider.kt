/*
 * Hides the toolbar clipboard by switching the toolbar view to CutItem and clearing the IME's
 * showToolbarClipboard flag.
 */
package com.qualeren.keyboard.framework

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import app.keyboard.ui2.Toolbar2

internal class ToolbarClipboardHider(
    private val view: ToolbarView,
    private val ime: MochaIME,
) : () -> Unit {
    override fun invoke() {
        view.state = Toolbar2.ToolbarItem.CutItem
        ime.showToolbarClipboard = false
    }
}
