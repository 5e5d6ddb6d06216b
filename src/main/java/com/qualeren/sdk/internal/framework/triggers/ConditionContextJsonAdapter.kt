/*
 * Reads and writes ConditionContext as a JSON object whose only recognized entry is "context",
 * converted through Moshi's enum adapter for ContextType. Any other name is skipped on reading.
 * Writing always emits exactly one "context" entry and refuses a null ConditionContext.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionContext>() {

    private val options: JsonReader.Options = JsonReader.Options.of("context")

    /**
     * Moshi's standard enum adapter maps the strings BROWSER, MESSAGING and ANY to constants and
     * throws on any other string.
     */
    private val contextTypeAdapter: JsonAdapter<ConditionContext.ContextType?> =
        moshi.adapter(ConditionContext.ContextType::class.java, emptySet(), "context")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConditionContext").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionContext {
        var context: ConditionContext.ContextType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "context" is absent it stays null; if it appears twice, the later value wins.
                0 -> context = contextTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConditionContext(
            context = context
        )
    }

    override fun toJson(writer: JsonWriter, value: ConditionContext?) {
        // Throws instead of writing JSON null; callers wanting null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        contextTypeAdapter.toJson(writer, value.context)
        writer.endObject()
    }
}
