/*
 * Successful sync event for one table; SyncWorker copies its nullable updated and initialSync
 * flags into its work output.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncTable

internal class SyncSuccess(
    val campaignId: SyncTable,
    val updated: Boolean?,
    val initialSync: Boolean?
) : SyncEvent {
    override fun toString(): String = "$campaignId (Success)"
}
