/*
 * Reads and writes ConditionLocation as a JSON object with one "location" entry, passing the
 * nested object to the adapter Moshi resolves for ConditionLocation.Location. Other names are
 * skipped on reading. Writing emits exactly one "location" entry and rejects a null
 * ConditionLocation.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("location")

    /**
     * Resolved through Moshi, so whichever Location adapter the Moshi instance provides is used,
     * such as ConditionLocation_LocationJsonAdapter.
     */
    private val locationAdapter: JsonAdapter<ConditionLocation.Location?> =
        moshi.adapter(
            ConditionLocation.Location::class.java, emptySet(), "location"
        )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ConditionLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionLocation {
        var location: ConditionLocation.Location? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing "location" leaves it null; a repeated key keeps the last value.
                0 -> location = locationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionLocation(
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, value: ConditionLocation?) {
        if (value == null) {
            // Null input throws; wrap in nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
