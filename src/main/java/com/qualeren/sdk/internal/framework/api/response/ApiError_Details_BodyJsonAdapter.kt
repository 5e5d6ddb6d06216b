/*
 * Converts ApiError.Details.Body to and from a JSON object holding one nullable "message" key.
 * fromJson skips any other key and leaves message null when the key is missing. toJson always
 * writes the key but throws on a null Body.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


internal class ApiError_Details_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError.Details.Body>() {
    /**
     * selectName returns 0 for "message" and -1 for anything else; the -1 branch skips that name
     * and its value together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.Details.Body)"

    override fun fromJson(reader: JsonReader): ApiError.Details.Body {
        reader.beginObject()
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiError.Details.Body(message)
    }

    /**
     * Callers that need to write a null Body must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiError.Details.Body?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
