/*
 * Converts Choice to and from JSON objects with the keys text and index, in the form Moshi
 * generates for @JsonClass types. Reading matches each key against a fixed options table and hands
 * the value to a string or int adapter taken from the Moshi instance. Both fields are checked only
 * after the object closes. Writing emits both keys in a fixed order.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChoiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Choice>() {
    /**
     * selectName returns the position in this list, so 0 means text and 1 means index; keep this
     * order in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "index")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "index",
        )

    /**
     * A key that appears twice keeps its last value; an explicit JSON null throws at once, while
     * an absent key throws only after endObject, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): Choice {
        var text: String? = null
        var index: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "text",
                            "text",
                            reader,
                        )
                }

                1 -> {
                    index =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "index",
                            "index",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Choice(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Choice?,
    ) {
        // Without a nullSafe wrapper, a null Choice is rejected here rather than written as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    /**
     * The capacity 28 is the exact length of GeneratedJsonAdapter(Choice): 21 plus 6 plus 1
     * characters.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Choice").append(")") }
}
