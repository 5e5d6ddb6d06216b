package analytics

import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.ToolbarButton

interface AnalyticsTracker : KeyboardLifecycle {
    fun setSelectedTab(selectedTab: Int)
    fun setPageIndex(pageIndex: Int)
    fun setSearchQuery(query: String)
    fun setCount(count: Int)
    /** Counts one more of the named thing in this keyboard session (a vibe inserted, an emoji offered). */
    fun incrementCounter(name: String)
    fun trackEvent(button: ToolbarButton)
    /** A press of [button] in the keyboard's menus (the expanded buttons' click listener's form of trackEvent). */
    fun onButtonClicked(button: ToolbarButton) = trackEvent(button)
    fun setScreenName(screenName: String)
    fun track(event: AnalyticsEvent)
    fun log(event: AnalyticsEvent) = track(event)

    companion object {
        /** A factory of the toast presenter over the context and the main handler (a new one per get). */
        @JvmStatic
        fun create(
            contextProvider: javax.inject.Provider<android.content.Context>,
            handlerProvider: javax.inject.Provider<android.os.Handler>,
        ): dagger.internal.Factory<app.util.ToastPresenter> =
            dagger.internal.Factory { app.util.ToastPresenter(contextProvider.get(), handlerProvider.get()) }
    }

    /** The assistant chat's tracked entry actions; label is the event's name. */
    enum class Action(val label: String) { Copy("copy") }
}
