package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventEntity

/**
 * Events that share one EventBucketKey; the kind of bucket decides how they are sent.
 */
internal abstract class EventBucket(val key: EventBucketKey) {
  val events: MutableList<EventEntity> = mutableListOf()

  abstract fun accept(visitor: BucketVisitor)
}
