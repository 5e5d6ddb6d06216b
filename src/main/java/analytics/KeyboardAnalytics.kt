package analytics

import app.keyboard.ui2.ToolbarButton

/**
 * Counts what happens in one keyboard session (keys, deletes, emoji offered and picked, buttons)
 * and hands the counts to [send] as one "keyboard_session" event when the keyboard is closed.
 */
class KeyboardAnalytics(private val send: (AnalyticsEvent) -> Unit) : AnalyticsTracker {
    private val counters = linkedMapOf<String, Int>()
    private var screenName: String? = null

    /** Told each count too (the keyboard's typing session records them: KeyboardScopeComponent). */
    var onCount: (String) -> Unit = {}

    override fun incrementCounter(name: String) {
        counters[name] = (counters[name] ?: 0) + 1
        onCount(name)
    }

    fun onPressKey(code: Int) {
        incrementCounter(if (code == -5) "delete_pressed_count" else "key_pressed_count")
    }

    fun onReleaseKey(@Suppress("UNUSED_PARAMETER") code: Int) = Unit

    override fun setSearchQuery(query: String) = incrementCounter(query)

    override fun setSelectedTab(selectedTab: Int) {
        counters["selected_tab"] = selectedTab
    }

    override fun setPageIndex(pageIndex: Int) {
        counters["page_index"] = pageIndex
    }

    override fun setCount(count: Int) {
        counters["count"] = count
    }

    override fun track(event: AnalyticsEvent) = send(event)

    override fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    override fun trackEvent(button: ToolbarButton) {
        send(AnalyticsEvent.buttonTapped(button.label ?: "", AnalyticsScreen.TOOLBAR))
    }

    override fun onStop() {
        if (counters.isEmpty()) return
        val event = AnalyticsEvent("keyboard_session", 4)
        counters.forEach { (name, value) -> event.putInt(value, name) }
        screenName?.let { event.putString("screen_name", it) }
        counters.clear()
        send(event)
    }

    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onStart() = Unit
    override fun onDestroy() = Unit
    override fun onRefresh() = Unit
}
