package app.keyboard.ui2

import analytics.AnalyticsScreen

/**
 * A page the navigator opens: onRelease when it is shown, onPress when it is closed (the pages
 * build their view and log "ui_screen_shown" in onRelease, and take it down in onPress).
 */
interface ToolbarHandler {
    val analyticsScreen: AnalyticsScreen?

    fun onPress()

    fun onRelease()

    /** Shown by the navigator. */
    fun onShow() = onRelease()

    /** Closed by the navigator. */
    fun onHide() = onPress()
}
