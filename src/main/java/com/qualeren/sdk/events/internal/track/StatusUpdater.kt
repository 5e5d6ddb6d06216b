/*
 * Loads every event older than the given timestamp and passes deleteEvents one status record per
 * event, then returns the loaded list.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.EventEntity
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventStatusUpdate
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder

internal class StatusUpdater : (EventsDatabaseHolder, Long) -> List<EventEntity> {
  override fun invoke(proxy: EventsDatabaseHolder, timestamp: Long): List<EventEntity> {
    val dao = proxy.database.eventDao()
    val events = dao.getEventsBefore(timestamp)
    dao.deleteEvents(
        ArrayList(events.map { event ->
          val status = when {
            // Database-upgrade events get SUCCESS, since BucketGrouper sends nothing for them;
            // every other event gets SENDING.
            MochaEventType.SDK_DATABASE_UPGRADE.matches(event.name) -> EventStatus.SUCCESS
            else -> EventStatus.SENDING
          }
          EventStatusUpdate(event.id, status)
        })
    )
    return events
  }
}
