/*
 * Bucket whose events are merged into one request with a count.
 */
package com.qualeren.sdk.events.internal.track

internal class CountedBucket(key: EventBucketKey) : EventBucket(key) {
  override fun accept(visitor: BucketVisitor) = visitor.visitCounted(this)
}
