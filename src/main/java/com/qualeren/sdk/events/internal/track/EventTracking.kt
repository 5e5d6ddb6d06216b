package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventEntity

/** Groups the events into buckets (see BucketGrouper). */
internal fun List<EventEntity>.groupIntoBuckets(): List<EventBucket> = BucketGrouper().invoke(this)
