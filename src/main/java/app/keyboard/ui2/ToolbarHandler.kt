package app.keyboard.ui2

import analytics.AnalyticsScreen

/**
 * A page the navigator opens: onShow (onRelease) when it is shown, onPress when it is closed (the
 * pages build their view and log "ui_screen_shown" in onRelease, and take it down in onPress). The
 * navigator closes with onPress, not onHide: pages that are also keyboard lifecycle observers have
 * KeyboardLifecycle.onHide under the same name.
 */
interface ToolbarHandler {
    val analyticsScreen: AnalyticsScreen?

    fun onPress()

    fun onRelease()

    /** Shown by the navigator. */
    fun onShow() = onRelease()

    /** The close under its page name (the navigator calls onPress). */
    fun onHide() = onPress()
}
