package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider

internal class ConfigRouteEvents(
    private val clientConfigLoader: ClientConfigProvider,
    private val navigation: Navigation,
) {
    /**
     * Untyped, so any payload can be emitted as a single event.
     */
    val events = SingleEventLiveData<Any>()
}
