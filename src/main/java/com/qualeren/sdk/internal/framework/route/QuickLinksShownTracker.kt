package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import java.util.concurrent.TimeUnit

/**
 * Forwards debounced shown states from shownSubject to quickLinksShownEvents, logging each one.
 */
internal class QuickLinksShownTracker {

    val quickLinksShownEvents = SingleEventLiveData<Boolean>()
    val searchPersonalisedEvents = SingleEventLiveData<Boolean>()
    val recentSearchEvents = SingleEventLiveData<AnalyticEvent.RecentSearchEvent>()
    val shownSubject = ll.a_2<Boolean>()
    val disposable: rk.b_2

    init {
        val unit: TimeUnit? = TimeUnit.MILLISECONDS
        val scheduler: pk.o_2? = kl.a_2.a
        // Both checks throw during construction, before any subscription exists.
        if (unit == null) throw NullPointerException("unit is null")
        if (scheduler == null) throw NullPointerException("scheduler is null")
        // Debounced stream of shown updates
        val debounced: pk.j_2<Boolean> = al.d_2(shownSubject, unit, scheduler)
        disposable = debounced.h { shown ->
            // Log and forward the debounced shown state
            qq.a_2.a.a("QuickLinks Shown")
            quickLinksShownEvents.h(shown)
        }
    }

    /**
     * Disposal runs only when the tracker is garbage collected, so its timing is not fixed.
     */
    protected fun finalize() {
        disposable.d()
    }
}
