/*
 * Converts RankPenaltyParameters to and from a JSON object with the keys "weight" and "skew".
 * fromJson reads the keys in any order, skips unknown ones and throws on a JSON null for either
 * field. It also clears one mask bit for each key it sees. With both keys present it calls the
 * primary constructor. Otherwise it calls the Kotlin defaults constructor, found by reflection and
 * cached, so missing fields take the class's declared defaults.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util


class ApiClientConfig_SearchConfig_RankPenaltyConfig_RankPenaltyParametersJsonAdapter(moshi: Moshi) :
    JsonAdapter<RankPenaltyParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("weight", "skew")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "weight")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "skew")

    @Volatile
    private var constructorRef: Constructor<RankPenaltyParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters)"

    override fun fromJson(reader: JsonReader): RankPenaltyParameters {
        reader.beginObject()
        // These start at zero, not null, because the reflective path passes them to primitive
        // double and int parameters; where the mask marks a field as absent, the value is ignored.
        var weight: Double? = 0.0
        var skew: Int? = 0
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    weight = doubleAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader)
                    }
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    skew = intAdapter.fromJson(reader)
                    if (skew == null) {
                        throw Util.unexpectedNull("skew", "skew", reader)
                    }
                    mask = mask and 0b10.inv()
                }
            }
        }
        reader.endObject()
        // ~0b11 means both field bits were cleared. Example: with only weight present, mask is -1
        // and ~1, so bit 1 is still set; the else branch runs and skew gets its default.
        return if (mask == 0b11.inv()) {
            RankPenaltyParameters(
                weight!!,
                skew!!,
            )
        } else {
            val localConstructor = constructorRef ?:
                RankPenaltyParameters::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )!!.also { constructorRef = it }
            localConstructor.newInstance(
                weight,
                skew,
                mask,
                null,
            )
        }
    }

    /**
     * Both keys are always written; to write a null value, wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RankPenaltyParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.name("skew")
        intAdapter.toJson(writer, value.skew)
        writer.endObject()
    }
}
