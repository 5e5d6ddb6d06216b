/*
 * Turns buckets into track requests by visiting each one: once and error buckets give one request
 * per event, while a counted bucket collapses into a single request that carries a count. Requests
 * gather in one list held by the instance, so a second invoke also returns the first call's
 * requests.
 */
package com.qualeren.sdk.events.internal.track

import com.squareup.moshi.Moshi

internal class BucketRequestBuilder(private val moshi: Moshi) : BucketVisitor, (List<EventBucket>) -> List<TrackRequest> {

  private val requests = mutableListOf<TrackRequest>()

  override fun visitOnce(bucket: OnceBucket) {
    bucket.events.toList().forEach { event ->
      requests.add(TrackRequest.RequestBuilder.build(moshi, event, null))
    }
  }

  override fun visitError(bucket: ErrorBucket) {
    bucket.events.toList().forEach { event ->
      requests.add(TrackRequest.RequestBuilder.build(moshi, event, null))
    }
  }

  override fun visitCounted(bucket: CountedBucket) {
    val events = bucket.events
    if (!events.toList().isEmpty()) {
      val event = events.toList().first()
      // The copy's id of 0 becomes "@id" 0, which TrackEventWorker treats as no row to update.
      val modified = event.copy(
          id = 0,
          name = event.name,
          timestamp = event.timestamp,
          campaignId = event.campaignId,
          userId = event.userId,
          payload = event.payload
      )
      // Example: three events give number_times "3".
      val attributes: Map<String, String> = mapOf(
          "event_date" to bucket.key.date,
          "number_times" to events.toList().size.toString()
      )
      requests.add(TrackRequest.RequestBuilder.build(moshi, modified, attributes))
    }
  }

  override fun invoke(buckets: List<EventBucket>): List<TrackRequest> {
    buckets.forEach { bucket -> bucket.accept(this) }
    return requests
  }
}
