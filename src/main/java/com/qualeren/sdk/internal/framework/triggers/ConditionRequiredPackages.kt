/*
 * Models a condition that lists package names under the JSON key "required_packages". The array is
 * non-null, and equals and hashCode compare its contents, not its reference.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionRequiredPackages(
    @Json(name = "required_packages") val packages: Array<String>
) : Condition {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionRequiredPackages

        if (!packages.contentEquals(other.packages)) return false

        return true
    }

    override fun hashCode(): Int {
        return packages.contentHashCode()
    }
}
