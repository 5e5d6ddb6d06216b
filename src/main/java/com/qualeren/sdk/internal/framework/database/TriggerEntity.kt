package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.triggers.Condition
import fq.g_2

/**
 * Custom equals/hashCode replace the data-class default, which would compare the conditions array
 * by reference.
 */
internal data class TriggerEntity(
    val id: Int,

    val uid: String,

    val advertId: String?,

    val startTime: g_2?,

    val endTime: g_2?,

    val rateLimitMinutes: Int,

    val lastDisplayed: g_2?,

    val conditions: Array<Condition>?

) {

    // Triggers are compared by uid only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass never equals a TriggerEntity.
        if (javaClass != other?.javaClass) return false
        other as TriggerEntity
        return uid == other.uid
    }

    override fun hashCode(): Int = uid.hashCode()
}
