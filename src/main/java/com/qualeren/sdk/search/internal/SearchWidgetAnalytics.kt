package com.qualeren.sdk.search.internal

import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker
import io.reactivex.subjects.Subject

/**
 * The search widget's names for the shown-state streams of the analytics router (QuickLinksShownTracker),
 * which MochaAnalyticsSdk observes.
 */

/** Quick links shown/hidden: debounced by the tracker into quickLinksShownEvents. */
internal val QuickLinksShownTracker.quickLinksShown: Subject<Boolean>
    get() = shownSubject

/** The result list ("suggestion box") was shown. */
internal val QuickLinksShownTracker.resultsShown: SingleEventLiveData<Boolean>
    get() = searchPersonalisedEvents

internal fun <T : Any> Subject<T>.update(value: T) = onNext(value)

internal fun <T> SingleEventLiveData<T>.dispatch(value: T) = send(value)
