package app.keyboard.ui2

import analytics.AnalyticsScreen

/** A page the navigator opens: onPress when it is shown, onRelease when it is closed. */
interface ToolbarHandler {
    val analyticsScreen: AnalyticsScreen?

    fun onPress()

    fun onRelease()

    /** Shown by the navigator. */
    fun onShow() = onPress()

    /** Closed by the navigator. */
    fun onHide() = onRelease()
}
