package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ApiDataDiffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDataDiffResponse>() {
    /**
     * The indexes 0 currentHash, 1 url must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentHash", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "currentHash"
    )

    override fun fromJson(reader: JsonReader): ApiDataDiffResponse {
        reader.beginObject()
        var currentHash: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentHash = stringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return ApiDataDiffResponse(currentHash, url)
    }

    override fun toJson(writer: JsonWriter, value_: ApiDataDiffResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentHash")
        stringAdapter.toJson(writer, value_.currentHash)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ApiDataDiffResponse)") }
}
