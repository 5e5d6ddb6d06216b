/*
 * Reads and writes ApiQuickLink JSON by hand with Moshi's streaming reader and writer, using the
 * same key names as the class's @Json annotations. fromJson gathers each known key into a local,
 * skips unknown keys, and builds the object after the closing brace. toJson writes all eight keys
 * in a fixed order, including null values.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiQuickLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiQuickLink>() {

    /**
     * selectName returns an index into this list, so this order must match the when branches 0 to
     * 7 in fromJson. Reordering one without the other sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "title",
        "link",
        "thumbnail",
        "androidPackageName",
        "fallbackUrl",
        "m",
        "diffOperation",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "uid")

    /**
     * Asks for the boxed Double type rather than the primitive one, matching the nullable value
     * property.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi
        .adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ApiQuickLink? {
        // Every local starts as null, so a key absent from the input leaves its property null. No
        // field is required at this stage; uid is checked later in toQuickLink.
        var uid: String? = null
        var title: String? = null
        var link: String? = null
        var thumbnail: String? = null
        var androidPackageName: String? = null
        var fallbackUrl: String? = null
        var value: Double? = null
        var diffOperation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value wins, because each branch simply
                // reassigns its local.
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> link = stringAdapter.fromJson(reader)
                3 -> thumbnail = stringAdapter.fromJson(reader)
                4 -> androidPackageName = stringAdapter.fromJson(reader)
                5 -> fallbackUrl = stringAdapter.fromJson(reader)
                6 -> value = doubleAdapter.fromJson(reader)
                7 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // For a name not in options, selectName returns -1 without consuming it. Both
                    // the name and its value must be skipped so that the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiQuickLink(
            uid = uid,
            title = title,
            link = link,
            thumbnail = thumbnail,
            androidPackageName = androidPackageName,
            fallbackUrl = fallbackUrl,
            value = value,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiQuickLink?) {
        // A null object is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("androidPackageName")
        stringAdapter.toJson(writer, value.androidPackageName)
        writer.name("fallbackUrl")
        stringAdapter.toJson(writer, value.fallbackUrl)
        // Writes the value property back under its short key "m", so that output round-trips
        // through fromJson.
        writer.name("m")
        doubleAdapter.toJson(writer, value.value)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiQuickLink").append(')')
    }
}
