/*
 * Delivery states of a stored event; value is the text the DAO's pending query matches.
 */
package com.qualeren.sdk.events.internal.data

internal enum class EventStatus(@JvmField val value: String) {
    PENDING("pending"),
    SENDING("sending"),
    SUCCESS("success")
}
