/*
 * Maps the two-key adverts object to ApiClientConfig.AdvertsConfig and back, delegating each
 * nested object to an adapter taken from the Moshi instance. fromJson leaves absent keys as null
 * and passes both values to the constructor by name, so it needs no presence mask and no
 * reflection.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal")
public class ApiClientConfig_AdvertsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.AdvertsConfig>() {
    /**
     * Index 1 is social_hub, which feeds the miviLor property; because the key and the property
     * name differ, toJson must write social_hub as well.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "nimbus_above_kb",
            "social_hub",
        )

    private val nimbusAboveKbAdapter: JsonAdapter<ApiClientConfig.AdvertsConfig.NimbusAboveKb> =
        moshi.adapter<ApiClientConfig.AdvertsConfig.NimbusAboveKb>(
            ApiClientConfig.AdvertsConfig.NimbusAboveKb::class.java,
            emptySet(),
            "nimbusAboveKb",
        )

    private val miviLorAdapter: JsonAdapter<ApiClientConfig.AdvertsConfig.MiviLor> =
        moshi.adapter<ApiClientConfig.AdvertsConfig.MiviLor>(
            ApiClientConfig.AdvertsConfig.MiviLor::class.java,
            emptySet(),
            "miviLor",
        )

    /**
     * Unknown keys are skipped, a repeated key keeps its last value, and an empty object yields an
     * AdvertsConfig with both properties null.
     */
    override fun fromJson(reader: JsonReader): ApiClientConfig.AdvertsConfig {
        var nimbusAboveKb: ApiClientConfig.AdvertsConfig.NimbusAboveKb? = null
        var miviLor: ApiClientConfig.AdvertsConfig.MiviLor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nimbusAboveKb = nimbusAboveKbAdapter.fromJson(reader)
                1 -> miviLor = miviLorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiClientConfig.AdvertsConfig(
            nimbusAboveKb = nimbusAboveKb,
            miviLor = miviLor,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiClientConfig.AdvertsConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both keys are always written, and a null property is passed on to its nested adapter
        // unchanged.
        writer.beginObject()
        writer.name("nimbus_above_kb")
        nimbusAboveKbAdapter.toJson(writer, value_.nimbusAboveKb)
        writer.name("social_hub")
        miviLorAdapter.toJson(writer, value_.miviLor)
        writer.endObject()
    }

    /**
     * Capacity 51 is the label's length: 21 characters of prefix, 29 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 51) {
                    append("GeneratedJsonAdapter(").append("ApiClientConfig.AdvertsConfig").append(')')
                }
}
