/*
 * Reads and writes ConditionAnd as a JSON object with a single "and" array, handing each element
 * to whatever adapter the Moshi instance resolves for Condition. Reading scans every name, keeps
 * the last "and" value and skips any other name. Writing always emits the "and" key.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConditionAndJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionAnd>() {

    private val options: JsonReader.Options = JsonReader.Options.of("and")

    /**
     * Resolved once per adapter; the element conversion comes from Moshi's Condition adapter,
     * which this class does not define.
     */
    private val arrayOfConditionAdapter: JsonAdapter<Array<Condition>?> = moshi.adapter(
        Types.arrayOf(Condition::class.java), emptySet(), "conditions"
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ConditionAnd").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ConditionAnd {
        var conditions: Array<Condition>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "and" is absent, conditions stays null; a repeated key overwrites the earlier
                // value.
                0 -> conditions = arrayOfConditionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionAnd(
            conditions = conditions
        )
    }

    override fun toJson(writer: JsonWriter, value: ConditionAnd?) {
        if (value == null) {
            // Null input throws; wrap the adapter in nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("and")
        arrayOfConditionAdapter.toJson(writer, value.conditions)
        writer.endObject()
    }
}
