/*
 * Moshi JSON adapter for ApiDataObjectResponse, matched to it by name through its
 * @JsonClass(generateAdapter = true) marking. fromJson reads one object, routes key and url
 * through the String adapter and created through the boxed Long adapter, skips unknown names, and
 * constructs the response. toJson writes the three properties back in the same order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ApiDataObjectResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDataObjectResponse>() {
    /**
     * Indices from selectName: 0 key, 1 created, 2 url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "created", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "key"
    )
    /**
     * Long::class.javaObjectType asks for java.lang.Long, matching the nullable created property.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "created"
    )

    override fun fromJson(reader: JsonReader): ApiDataObjectResponse {
        reader.beginObject()
        var key: String? = null
        var created: Long? = null
        var url: String? = null
        // Repeated names keep the last value; absent ones stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                1 -> created = longAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return ApiDataObjectResponse(key, created, url)
    }

    override fun toJson(writer: JsonWriter, value_: ApiDataObjectResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("created")
        longAdapter.toJson(writer, value_.created)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 43 is the length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ApiDataObjectResponse)") }
}
