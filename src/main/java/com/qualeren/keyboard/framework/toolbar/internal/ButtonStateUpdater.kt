/*
 * Syncs a return button's view from its ToolbarButton: badge dot, activated, enabled and clickable
 * flags, theme icon and tint. ToolbarView stores it as the button's onClickListener and invokes it
 * when the toolbar refreshes.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.view.View
import android.widget.ViewSwitcher
import app.keyboard.ui2.Toolbar2
import app.keyboard.ui2.ToolbarButton

internal class ButtonStateUpdater(
  private val view: ButtonView,
  private val button: ToolbarButton,
  private val toolbar: ToolbarView,
  private val switcher: ViewSwitcher,
) : () -> Unit {
  override fun invoke() {

    val hasNotification = button.badgeCount > 0
    view.setHasNotification(hasNotification)
    view.isActivated = button.enabled
    view.isEnabled = !button.hidden

    // Hidden buttons never take clicks; shown ones take them only while not enabled, unless they
    // carry a back button.
    view.isClickable = !button.hidden && (!button.enabled || button.hasBackButton)

    view.setImageDrawable(toolbar.theme.state.icon)

    if (toolbar.state == Toolbar2.ToolbarItem.CutItem) {
      switcher.visibility = if (button.visible) View.VISIBLE else View.GONE
    }

    toolbar.setButtonTint(view, button.tinted)
  }
}
