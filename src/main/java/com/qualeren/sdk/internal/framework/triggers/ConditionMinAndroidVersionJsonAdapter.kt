/*
 * Reads and writes ConditionMinAndroidVersion as a JSON object with one "min_android_version"
 * entry held as a nullable Int. Other names are skipped on reading, and a repeated key keeps the
 * last value. Writing always emits that single entry and throws for a null
 * ConditionMinAndroidVersion.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionMinAndroidVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionMinAndroidVersion>() {

    private val options: JsonReader.Options = JsonReader.Options.of("min_android_version")

    /**
     * The boxed Int type lets JSON null read as null; a fractional number such as 23.5 makes it
     * throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minAndroidVersion")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ConditionMinAndroidVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionMinAndroidVersion {
        var minAndroidVersion: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is absent, minAndroidVersion stays null.
                0 -> minAndroidVersion = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionMinAndroidVersion(
            minAndroidVersion = minAndroidVersion
        )
    }

    override fun toJson(writer: JsonWriter, value: ConditionMinAndroidVersion?) {
        // Null input throws; wrap in nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_android_version")
        nullableIntAdapter.toJson(writer, value.minAndroidVersion)
        writer.endObject()
    }
}
