/*
 * Moshi JSON adapter for ApiBrandKeyword, found by Moshi through its name because that class is
 * marked @JsonClass(generateAdapter = true). fromJson walks one object, matches each name against
 * options and stores the value in the slot for its index, then builds the model from whatever was
 * set. toJson writes the four properties back under the same JSON names.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiBrandKeywordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBrandKeyword>() {
    /**
     * Order fixes the indices selectName returns: 0 uid, 1 brand_uid, 2 keyword, 3 diffOperation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "brand_uid",
        "keyword",
        "diffOperation"
    )
    /**
     * One String adapter serves all four properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "uid"
    )

    override fun fromJson(reader: JsonReader): ApiBrandKeyword {
        reader.beginObject()
        var uid: String? = null
        var brandUid: String? = null
        var keyword: String? = null
        var diffOperation: String? = null
        // A name seen twice keeps its last value; absent names stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> brandUid = stringAdapter.fromJson(reader)
                2 -> keyword = stringAdapter.fromJson(reader)
                3 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return ApiBrandKeyword(
            uid = uid,
            brandUid = brandUid,
            keyword = keyword,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiBrandKeyword?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("brand_uid")
        stringAdapter.toJson(writer, value_.brandUid)
        writer.name("keyword")
        stringAdapter.toJson(writer, value_.keyword)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value_.diffOperation)
        writer.endObject()
    }

    /**
     * Capacity 37 equals the length of the appended text.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ApiBrandKeyword)") }
}
