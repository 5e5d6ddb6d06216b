/*
 * Converts ApiError.Details to and from a JSON object whose only key is "body", an array of Body
 * objects. A missing key leaves body null, unknown keys are skipped, and writing a null Details
 * throws.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


class ApiError_DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError.Details>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val nullableArrayOfNullableBodyAdapter: JsonAdapter<Array<ApiError.Details.Body>?> =
        moshi.adapter(com.squareup.moshi.internal.Util.GenericArrayTypeImpl(ApiError.Details.Body::class.java), emptySet(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.Details)"

    override fun fromJson(reader: JsonReader): ApiError.Details {
        reader.beginObject()
        var body: Array<ApiError.Details.Body>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated "body" key replaces the array read earlier.
                0 -> body = nullableArrayOfNullableBodyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiError.Details(body)
    }

    override fun toJson(writer: JsonWriter, value: ApiError.Details?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableArrayOfNullableBodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
