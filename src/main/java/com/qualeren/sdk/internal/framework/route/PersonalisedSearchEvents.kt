/*
 * Groups the live event channels for personalised search: info shown, info closed, and changed.
 * The first two are plain fields for Java callers.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData

internal class PersonalisedSearchEvents {

    @JvmField val showInfoPressedEvents = SingleEventLiveData<AnalyticEvent.PersonalisedSearchShowInfoPressedEvent>()
    @JvmField val closeInfoPressedEvents = SingleEventLiveData<AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent>()
    val changedEvents = SingleEventLiveData<AnalyticEvent.PersonalisedSearchChangedEvent>()
}
