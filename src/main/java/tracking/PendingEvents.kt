package tracking

import com.qualeren.sdk.events.internal.data.EventEntity
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder
import com.qualeren.sdk.events.internal.track.StatusUpdater

/**
 * The pending events stored up to [timestamp], each marked as being sent (see StatusUpdater).
 */
internal fun loadPendingEvents(proxy: EventsDatabaseHolder, timestamp: Long): List<EventEntity> =
    StatusUpdater().invoke(proxy, timestamp)
