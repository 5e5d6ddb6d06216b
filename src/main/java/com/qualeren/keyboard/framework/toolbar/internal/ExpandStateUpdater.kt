/*
 * Callback that makes the toolbar recompute its expand button state.
 */
package com.qualeren.keyboard.framework.toolbar.internal

internal class ExpandStateUpdater(private val toolbar: ToolbarView) : () -> Unit {
  override fun invoke() {
    toolbar.updateExpandButtonState()
  }
}
