/*
 * Moshi JSON adapter for ApiDataRefResponse, tied to it by name through @JsonClass(generateAdapter
 * = true). fromJson loops over one object and uses selectName against options to pick the slot. It
 * sends previous and key to the String adapter and updated and created to the boxed Long adapter,
 * and skips unknown names. toJson emits the four properties in the same order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ApiDataRefResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDataRefResponse>() {
    /**
     * selectName returns 0 previous, 1 key, 2 updated, 3 created, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previous", "key", "updated", "created")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "previous"
    )
    /**
     * One boxed Long adapter serves both updated and created.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "updated"
    )

    override fun fromJson(reader: JsonReader): ApiDataRefResponse {
        reader.beginObject()
        var previous: String? = null
        var key: String? = null
        var updated: Long? = null
        var created: Long? = null
        // Duplicated names keep the last value read; missing ones stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> previous = stringAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
                2 -> updated = longAdapter.fromJson(reader)
                3 -> created = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return ApiDataRefResponse(previous, key, updated, created)
    }

    override fun toJson(writer: JsonWriter, value_: ApiDataRefResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous")
        stringAdapter.toJson(writer, value_.previous)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("updated")
        longAdapter.toJson(writer, value_.updated)
        writer.name("created")
        longAdapter.toJson(writer, value_.created)
        writer.endObject()
    }

    /**
     * Capacity 40 is the length of the appended text.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ApiDataRefResponse)") }
}
