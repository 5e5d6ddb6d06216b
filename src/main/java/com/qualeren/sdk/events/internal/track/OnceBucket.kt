/*
 * Bucket for install, first-run and ad-impression events, each sent separately.
 */
package com.qualeren.sdk.events.internal.track

internal class OnceBucket(key: EventBucketKey) : EventBucket(key) {
  override fun accept(visitor: BucketVisitor) = visitor.visitOnce(this)
}
