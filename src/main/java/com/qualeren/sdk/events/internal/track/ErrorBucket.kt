/*
 * Bucket for error events, each sent as its own request.
 */
package com.qualeren.sdk.events.internal.track

internal class ErrorBucket(key: EventBucketKey) : EventBucket(key) {
  override fun accept(visitor: BucketVisitor) = visitor.visitError(this)
}
