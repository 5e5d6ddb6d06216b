/*
 * Maps a JSON object with brand and product numbers to SearchConfig.MinThresholds and back. Both
 * values pass through one boxed Double adapter. fromJson clears mask bit 0 or 1 for each key it
 * reads. Unless both keys were read, it uses the reflectively found defaults constructor, so the
 * class fills in the absent keys. toJson always writes both keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
public class ApiClientConfig_SearchConfig_MinThresholdsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "product")

    /**
     * Boxed Double with no null check after reading, unlike the boolean keys of
     * DefaultResultsConfig, so a null result is kept as the threshold value.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "brand"
    )

    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SearchConfig.MinThresholds>? = null

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.MinThresholds? {
        reader.beginObject()
        var brand: Double? = null
        var product: Double? = null
        // A bit is cleared for each property with a default value that was read;
        // the synthetic constructor fills in defaults for bits still set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    brand = doubleAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed on rather than replaced by a default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    product = doubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were seen. Only brand leaves -2, only product leaves -3, and an empty
        // object leaves -1; each of these goes through the reflective constructor.
        return if (mask == -4) {
            ApiClientConfig.SearchConfig.MinThresholds(brand = brand, product = product)
        } else {
            // The types are two boxed Doubles, the Int mask and the marker, in that order; a
            // change to MinThresholds' parameters must be matched here and in newInstance.
            val localConstructor: Constructor<ApiClientConfig.SearchConfig.MinThresholds> =
                this.constructorRef
                    ?: ApiClientConfig.SearchConfig.MinThresholds::class.java.getDeclaredConstructor(
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Absent keys go in as null together with their set mask bits, and the trailing null
            // fills the marker slot.
            localConstructor.newInstance(brand, product, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig.MinThresholds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        doubleAdapter.toJson(writer, value_.brand)
        writer.name("product")
        doubleAdapter.toJson(writer, value_.product)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 64) {
            append("GeneratedJsonAdapter(ApiClientConfig.SearchConfig.MinThresholds)")
        }
    }
}
