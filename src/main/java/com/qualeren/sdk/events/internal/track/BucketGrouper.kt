/*
 * Sorts a batch of stored events into buckets keyed by name, day, campaign and user, so events
 * with equal keys share one bucket. The event type picks both the key name and the bucket class,
 * and database-upgrade events get no key and are dropped. Buckets come back in the order their
 * first event appeared.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.EventEntity

/** Groups events into buckets based on their [EventBucketKey]. */
internal class BucketGrouper : (List<EventEntity>) -> List<EventBucket> {

  override fun invoke(entities: List<EventEntity>): List<EventBucket> {
    val buckets = LinkedHashMap<EventBucketKey, EventBucket>()
    entities.forEach { entity ->
      val bucketName = entity.name
      // Install, first-run and ad-impression events share the name "general", so all of them for
      // one day, campaign and user land in one OnceBucket.
      val key = when (MochaEventType.fromEvent(bucketName)) {
        MochaEventType.SDK_ERROR,
        MochaEventType.SDK_QUICKLINKS_SHOWN,
        MochaEventType.SDK_SEARCH_PERFORMED,
        MochaEventType.SDK_RESULTS_SHOWN -> EventBucketKey.KeyFactory.create(entity, bucketName)

        in EventBucketKey.UNIQUE_EVENT_TYPES ->
          EventBucketKey.KeyFactory.create(entity, "general")

        MochaEventType.SDK_DATABASE_UPGRADE ->
          null
        else ->
          EventBucketKey.KeyFactory.create(entity, bucketName)
      }
      // Reuse the bucket of an equal key, or create one matching the event type.
      val bucket = key?.let {
        // Example: two search events by one user in one campaign on one day give equal keys, so
        // the second reuses the first event's CountedBucket.
        buckets[it] ?: when (MochaEventType.fromEvent(bucketName)) {
          in EventBucketKey.UNIQUE_EVENT_TYPES -> OnceBucket(it)
          MochaEventType.SDK_ERROR -> ErrorBucket(it)
          MochaEventType.SDK_QUICKLINKS_SHOWN,
          MochaEventType.SDK_SEARCH_PERFORMED,
          MochaEventType.SDK_RESULTS_SHOWN -> CountedBucket(it)
          MochaEventType.SDK_DATABASE_UPGRADE -> null
          else -> CountedBucket(it)
        }?.also { created -> buckets[it] = created }
      }
      bucket?.events?.add(entity)
    }
    return buckets.values.toList()
  }

}
