/*
 * Turns bursts of shown updates into single events. Values pushed to the subject are debounced for
 * 500 ms on the computation scheduler. Only the last value of each burst is logged and posted to
 * quickLinksShownEvents. The subscription starts in the constructor and is disposed in finalize.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import java.util.concurrent.TimeUnit

internal class QuickLinksShownTracker {

    val quickLinksShownEvents = SingleEventLiveData<Boolean>()
    val searchPersonalisedEvents = SingleEventLiveData<Boolean>()
    val recentSearchEvents = SingleEventLiveData<AnalyticEvent.RecentSearchEvent>()
    /**
     * Example: onNext(true) at 0 ms and onNext(false) at 200 ms post a single false at about 700
     * ms.
     */
    val shownSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()
    val disposable: io.reactivex.disposables.Disposable

    init {
        val unit: TimeUnit? = TimeUnit.MILLISECONDS
        val scheduler: io.reactivex.Scheduler? = io.reactivex.schedulers.Schedulers.computation()
        if (unit == null) throw NullPointerException("unit is null")
        if (scheduler == null) throw NullPointerException("scheduler is null")
        // Debounced stream of shown updates
        val debounced: io.reactivex.Observable<Boolean> = shownSubject.debounce(500L, unit, scheduler)
        disposable = debounced.subscribe { shown ->
            // Log and forward the debounced shown state
            timber.log.Timber.d("QuickLinks Shown")
            quickLinksShownEvents.postValue(shown)
        }
    }

    protected fun finalize() {
        disposable.dispose()
    }
}
