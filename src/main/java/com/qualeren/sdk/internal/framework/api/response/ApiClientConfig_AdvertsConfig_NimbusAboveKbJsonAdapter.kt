/*
 * Converts the NimbusAboveKb object, which holds an enabled flag and a refresh rate. Both fields
 * are read through boxed adapters, so either can be null. Absent keys stay null and go straight to
 * the constructor by name, with no presence tracking.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal")
public class ApiClientConfig_AdvertsConfig_NimbusAboveKbJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.AdvertsConfig.NimbusAboveKb>() {
    /**
     * refresh_rate is stored in refreshRateSeconds, and toJson must write the same key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "refresh_rate",
        )

    private val enabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaObjectType,
            emptySet(),
            "enabled",
        )

    private val refreshRateSecondsAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaObjectType,
            emptySet(),
            "refreshRateSeconds",
        )

    /**
     * A repeated key overwrites the earlier value, unknown keys are skipped, and an empty object
     * gives both properties null.
     */
    override fun fromJson(reader: JsonReader): ApiClientConfig.AdvertsConfig.NimbusAboveKb {
        var enabled: Boolean? = null
        var refreshRateSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = enabledAdapter.fromJson(reader)
                1 -> refreshRateSeconds = refreshRateSecondsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiClientConfig.AdvertsConfig.NimbusAboveKb(
            enabled = enabled,
            refreshRateSeconds = refreshRateSeconds,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.AdvertsConfig.NimbusAboveKb?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("refresh_rate")
        refreshRateSecondsAdapter.toJson(writer, value_.refreshRateSeconds)
        writer.endObject()
    }

    /**
     * Capacity 65 is 21 characters of prefix, 43 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 65) {
                    append("GeneratedJsonAdapter(").append("ApiClientConfig.AdvertsConfig.NimbusAboveKb").append(')')
                }
}
