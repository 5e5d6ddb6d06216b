/*
 * Partial row for Room updates: id picks the events row and status is its new value.
 */
package com.qualeren.sdk.events.internal.data

internal class EventStatusUpdate(
    @JvmField val id: Int,
    @JvmField val status: EventStatus
)
