/*
 * Sync event recording that one table's sync failed; toString gives its log form.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncTable

internal class SyncFailure(
    val campaignId: SyncTable
) : SyncEvent {
    override fun toString(): String = "$campaignId (Failed)"
}
