/*
 * Models a condition whose sub-conditions sit in a nullable array under the JSON key "or". Because
 * a data class compares arrays by reference, equals and hashCode are overridden to compare the
 * array contents instead.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionOr(
    @Json(name = "or") val conditions: Array<Condition>?
) : Condition {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionOr

        // Two null arrays count as equal, but a null array never equals a non-null one.
        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    override fun hashCode(): Int {
        return conditions?.contentHashCode() ?: 0
    }
}
