/*
 * Converts ApiError to and from a JSON object with "message" and "details" keys. Both fields are
 * nullable and have no defaults. fromJson therefore leaves absent keys null, skips unknown keys
 * and calls the constructor directly, with no mask and no reflection. The nested object is handled
 * by whatever adapter the supplied Moshi returns for ApiError.Details.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "details")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableDetailsAdapter: JsonAdapter<ApiError.Details?> =
        moshi.adapter(
            ApiError.Details::class.java,
            emptySet(),
            "details",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

    override fun fromJson(reader: JsonReader): ApiError {
        reader.beginObject()
        var message: String? = null
        var details: ApiError.Details? = null
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> details = nullableDetailsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiError(
            message,
            details,
        )
    }

    /**
     * A null ApiError is rejected; both keys are always written, and null field values are passed
     * on to the nested adapters.
     */
    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("details")
        nullableDetailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
