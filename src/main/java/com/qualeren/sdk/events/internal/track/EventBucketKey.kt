/*
 * Bucket key whose data-class equality over name, day, campaign and user decides which events
 * share a bucket; the day is the event timestamp formatted as yyyy-MM-dd.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.EventEntity
import java.util.Locale

internal data class EventBucketKey(
  val bucketName: String,
  val date: String,
  val campaignId: String,
  val userId: String
) {

  object KeyFactory {
    fun create(event: EventEntity, bucketName: String): EventBucketKey {
      val date = DATE_FORMATTER.format(event.timestamp.zonedDateTime)
      return EventBucketKey(bucketName, date, event.campaignId, event.userId)
    }
  }

  companion object {
    val DATE_FORMATTER = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

    /**
     * Event types that are grouped under one shared name and sent as one request each.
     */
    val UNIQUE_EVENT_TYPES: Set<MochaEventType> =
        setOf(
            MochaEventType.SDK_INSTALL,
            MochaEventType.SDK_FIRST_RUN,
            MochaEventType.SDK_AD_IMPRESSION
        )
  }
}
