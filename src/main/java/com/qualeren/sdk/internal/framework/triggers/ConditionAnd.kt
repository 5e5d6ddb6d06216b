/*
 * Trigger condition that groups other conditions under the JSON key "and".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionAnd(@Json(name = "and") val conditions: Array<Condition>?) : Condition {

    /**
     * Arrays are compared by content, because a data class would compare them by reference; two
     * null arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionAnd

        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, consistent with equals.
        return conditions?.contentHashCode() ?: 0
    }

}
