/*
 * Converts ConditionLocation.Location to and from a JSON object with "lat", "long", "radius" and
 * "name". Reading fills the three constructor values from their keys, builds the object, and only
 * then assigns name, because name is a body property and not a constructor parameter. Unknown
 * names are skipped, and a repeated key keeps its last value. Writing always emits all four keys
 * in a fixed order, passing nulls on to the nested adapters.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocation_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionLocation.Location>() {

    /**
     * selectName returns 0 to 3 in this order, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "long",
        "radius",
        "name"
    )

    /**
     * Shared by lat and long; the boxed Double type lets a JSON null read as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    /**
     * The boxed Int type lets a JSON null read as null, and a fractional value such as 1.5 throws.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "radius")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ConditionLocation.Location").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionLocation.Location {
        var lat: Double? = null
        var `long`: Double? = null
        var radius: Int? = null
        var name: String? = null
        // Records whether "name" appeared, so a missing key leaves the property at its default
        // instead of assigning it; because that default is null, an explicit null and a missing
        // key end the same.
        var name_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing coordinate stays null; no range check is made on lat or long.
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> `long` = nullableDoubleAdapter.fromJson(reader)
                2 -> radius = nullableIntAdapter.fromJson(reader)
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    name_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionLocation.Location(
            lat = lat,
            `long` = `long`,
            radius = radius
        ).apply {
            // Applied after construction, since the constructor cannot take name.
            if (name_set) {
                this.name = name
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ConditionLocation.Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("long")
        nullableDoubleAdapter.toJson(writer, value.`long`)
        writer.name("radius")
        nullableIntAdapter.toJson(writer, value.radius)
        writer.name("name")
        // name is always written, as JSON null when unset.
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
