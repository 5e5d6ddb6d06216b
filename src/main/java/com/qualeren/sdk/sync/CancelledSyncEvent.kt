/*
 * Event carrying a SyncTable; toString prints it followed by "(Cancelled)".
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncTable

class CancelledSyncEvent(
    val campaignId: SyncTable,
) : EventFactory {
    override fun toString() = "$campaignId (Cancelled)"
}
