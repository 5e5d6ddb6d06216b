/*
 * Declares one callback per bucket class, chosen by each bucket's accept.
 */
package com.qualeren.sdk.events.internal.track

internal interface BucketVisitor {
  fun visitOnce(bucket: OnceBucket)
  fun visitError(bucket: ErrorBucket)
  fun visitCounted(bucket: CountedBucket)
}
