/*
 * Reads and writes the Condition type by dispatching to one adapter per Condition subtype. On
 * read, the first name inside the JSON object picks the subtype. That name is found on a peeked
 * copy, so the chosen adapter still gets the whole object from the unadvanced reader. On write,
 * the runtime class of the value picks the adapter. FACTORY gives this adapter to Moshi only for
 * the exact Condition type.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionContext
import com.qualeren.sdk.internal.framework.triggers.ConditionLocation
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion
import com.qualeren.sdk.internal.framework.triggers.ConditionNetwork
import com.qualeren.sdk.internal.framework.triggers.ConditionOr
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonAdapter.Factory
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {

    /**
     * Subtype adapters are resolved once, when FACTORY builds this adapter.
     */
    private val andAdapter: JsonAdapter<ConditionAnd> = moshi.adapter(ConditionAnd::class.java)
    private val orAdapter: JsonAdapter<ConditionOr> = moshi.adapter(ConditionOr::class.java)
    private val contextAdapter: JsonAdapter<ConditionContext> = moshi.adapter(ConditionContext::class.java)
    private val locationAdapter: JsonAdapter<ConditionLocation> = moshi.adapter(ConditionLocation::class.java)
    private val networkAdapter: JsonAdapter<ConditionNetwork> = moshi.adapter(ConditionNetwork::class.java)
    private val minAndroidVersionAdapter: JsonAdapter<ConditionMinAndroidVersion> = moshi.adapter(ConditionMinAndroidVersion::class.java)
    private val requiredPackagesAdapter: JsonAdapter<ConditionRequiredPackages> = moshi.adapter(ConditionRequiredPackages::class.java)

    companion object {
        val FACTORY = object : Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {

                // Qualifier annotations ask for a different adapter, so the request is declined.
                if (annotations.isNotEmpty()) return null

                return when (type) {
                    // Only the exact Condition type matches; a request for a subtype such as
                    // ConditionAnd gets null here.
                    Condition::class.java -> ConditionJsonAdapter(moshi)
                    else -> null
                }
            }
        }
    }

    override fun fromJson(reader: JsonReader): Condition? {

        // peekJson returns a separate reader over the same input, so reading from it leaves reader
        // where it was.
        val peekOnly = reader.peekJson() // Avoid advancing the reader
        peekOnly.beginObject()
        // Precondition: the value is a non-empty JSON object whose first name is the type key.
        // Example: for an object starting with "location", locationAdapter reads the whole object
        // from a reader still positioned before its opening brace.
        val type = peekOnly.nextName() // The first name selects the condition type

        return when (type) {
            "and" -> andAdapter.fromJson(reader)
            "or" -> orAdapter.fromJson(reader)
            "context" -> contextAdapter.fromJson(reader)
            "location" -> locationAdapter.fromJson(reader)
            "network_connection" -> networkAdapter.fromJson(reader)
            "min_android_version" -> minAndroidVersionAdapter.fromJson(reader)
            "required_packages" -> requiredPackagesAdapter.fromJson(reader)
            else -> {
                // For an unknown type the whole object is consumed so the enclosing read can
                // continue, and null stands in its place.
                reader.skipValue()
                return null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Condition?) {
        // The subtype is picked by the value's runtime class, which mirrors the name-based choice
        // in fromJson.
        when (value) {
            is ConditionAnd -> andAdapter.toJson(writer, value)
            is ConditionOr -> orAdapter.toJson(writer, value)
            is ConditionContext -> contextAdapter.toJson(writer, value)
            is ConditionLocation -> locationAdapter.toJson(writer, value)
            is ConditionNetwork -> networkAdapter.toJson(writer, value)
            is ConditionMinAndroidVersion -> minAndroidVersionAdapter.toJson(writer, value)
            is ConditionRequiredPackages -> requiredPackagesAdapter.toJson(writer, value)
            else -> {
            }
        }
    }
}
