/*
 * Moshi JSON adapter for ApiFilterWords, located by name because that class carries
 * @JsonClass(generateAdapter = true). fromJson reads one object, sending uid and diffOperation
 * through the String adapter and words through the String-array adapter, and skips unknown names.
 * toJson writes uid, words and diffOperation back in that order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFilterWordsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFilterWords>() {
    /**
     * selectName indices: 0 uid, 1 words, 2 diffOperation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "words", "diffOperation")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "uid"
    )
    /**
     * GenericArrayTypeImpl(String) describes String[], so Moshi supplies its array adapter, which
     * reads a JSON array of strings.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Util.GenericArrayTypeImpl(String::class.java),
        emptySet(),
        "words"
    )

    override fun fromJson(reader: JsonReader): ApiFilterWords {
        reader.beginObject()
        var uid: String? = null
        var words: Array<String>? = null
        var diffOperation: String? = null
        // A repeated words key replaces the earlier array rather than merging with it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> words = stringArrayAdapter.fromJson(reader)
                2 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return ApiFilterWords(
            uid = uid,
            words = words,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFilterWords?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("words")
        stringArrayAdapter.toJson(writer, value_.words)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value_.diffOperation)
        writer.endObject()
    }

    /**
     * Capacity 36 is the length of the appended text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ApiFilterWords)") }
}
