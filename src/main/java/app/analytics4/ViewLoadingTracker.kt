/*
 * Measures view load durations in a WeakHashMap, so a view's entry can disappear once the view is
 * garbage collected; a finish call measures elapsed nanoseconds since the recorded start.
 */
package app.analytics4

import java.util.WeakHashMap

class ViewLoadingTracker {
    val viewStates = WeakHashMap<Any, ViewLoadingInfo>()

    fun recordLoadingStart(view: Any) {
        val viewInfo = viewStates.getOrPut(view) { ViewLoadingInfo(System.nanoTime()) }
        if (viewInfo.loadingStart == null) {
            viewInfo.loadingStart = System.nanoTime()
        }
    }

    fun recordLoadingFinished(view: Any) {
        val viewInfo = viewStates[view] ?: return
        viewInfo.loadingTime = viewInfo.loadingStart
            ?.let { start -> System.nanoTime() - start }
            ?: 0
        // The first finish leaves firstTimeLoading true; any later finish sets it false.
        if (viewInfo.finishedLoadingOnce) {
            viewInfo.firstTimeLoading = false
        }
        viewInfo.finishedLoadingOnce = true
    }

    data class ViewLoadingInfo(
        var loadingStart: Long?,
        var loadingTime: Long = 0L,
        var firstTimeLoading: Boolean = true,
        var finishedLoadingOnce: Boolean = false
    )
}
