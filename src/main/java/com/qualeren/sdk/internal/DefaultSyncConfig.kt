/*
 * Holds a fixed sync config built positionally from two strings and the long 1440L.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal object DefaultSyncConfig {
    val syncConfig = ApiClientConfig.SyncConfig(
        "0",
        "989db2448f309bfdd99b513f37c84b8f5794d2b5",
        1440L
    )
}
