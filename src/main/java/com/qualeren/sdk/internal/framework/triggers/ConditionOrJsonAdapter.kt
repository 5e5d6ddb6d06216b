/*
 * Moshi adapter that reads and writes a ConditionOr as an object with the single key "or". It
 * passes the array itself to the Array<Condition> adapter that it gets from the Moshi instance.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConditionOrJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionOr>() {
    private val options: JsonReader.Options = JsonReader.Options.of("or")
    private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
        moshi.adapter(Types.arrayOf(Condition::class.java),
            emptySet(), "conditions")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ConditionOr").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionOr {
        // If "or" never appears, this stays null and the result is ConditionOr(null) rather than
        // an error.
        var conditions: Array<Condition>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "or" and -1 for any other name. Unknown names are skipped
            // together with their values, so {"or":[...],"x":1} ignores x. A repeated "or"
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> conditions = conditionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionOr(
            conditions = conditions
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConditionOr?) {
        // This adapter refuses a null value, so a nullable field must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("or")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }
}
