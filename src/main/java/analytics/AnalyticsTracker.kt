package analytics

import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.ToolbarButton

interface AnalyticsTracker : KeyboardLifecycle {
    fun setSelectedTab(selectedTab: Int)
    fun setPageIndex(pageIndex: Int)
    fun setSearchQuery(query: String)
    fun setCount(count: Int)
    fun trackEvent(button: ToolbarButton)
    fun setScreenName(screenName: String)
    fun track(event: AnalyticsEvent)
    fun log(event: AnalyticsEvent) = track(event)

    /** The assistant chat's tracked entry actions; label is the event's name. */
    enum class Action(val label: String) { Copy("copy") }
}
