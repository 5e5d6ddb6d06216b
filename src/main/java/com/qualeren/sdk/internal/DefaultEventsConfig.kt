/*
 * Holds the default events config, built positionally from true and two empty sets.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal object DefaultEventsConfig {
    val eventsConfig = ApiClientConfig.EventsConfig(
        true,
        emptySet(),
        emptySet()
    )
}
