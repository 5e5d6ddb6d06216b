/*
 * Groups the client config provider and navigation that routing needs with a live data channel for
 * suggestion click events.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider

internal class ConfigRouteEvents(
    val clientConfigLoader: ClientConfigProvider,
    val navigation: Navigation,
) {
    /**
     * The suggestion clicks, as single events.
     */
    val events = SingleEventLiveData<com.qualeren.sdk.analytics.AnalyticEvent.SuggestionClickEvent>()
}
