/*
 * Reads and writes Result as a JSON object with two required keys, "choices" (a list of Choice)
 * and "usage", each handled by its own Moshi adapter.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Result>() {
    private val options = JsonReader.Options.of("choices", "usage")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
     * List<Choice> rather than for a raw List.
     */
    private val choicesAdapter = moshi.adapter<List<Choice>>(
        Types.newParameterizedType(List::class.java, Choice::class.java),
        emptySet(),
        "choices",
    )

    private val usageAdapter: JsonAdapter<Usage> = moshi.adapter(Usage::class.java, emptySet(), "usage")

    override fun fromJson(reader: JsonReader) =
        reader.run {
            beginObject()
            var choices: List<Choice>? = null
            var usage: Usage? = null

            // Keys may arrive in any order; the loop fills whichever slot selectName picks (0 for
            // choices, 1 for usage) and skips everything else.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> choices = choicesAdapter.fromJson(this) ?: throw unexpectedNull("choices", "choices", this)
                    1 -> usage = usageAdapter.fromJson(this) ?: throw unexpectedNull("usage", "usage", this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()
            // Both fields must have appeared with non-null values; an absent key throws
            // missingProperty, which names the Kotlin property and the JSON key.
            Result(
                choices = choices ?: throw missingProperty("choices", "choices", this),
                usage = usage ?: throw missingProperty("usage", "usage", this),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value: Result?,
    ): Unit =
        writer.run {
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            beginObject()
            name("choices")
            choicesAdapter.toJson(this, value.choices)
            name("usage")
            usageAdapter.toJson(this, value.usage)
            endObject()
        }

    /**
     * 28 is 21 for "GeneratedJsonAdapter(", plus 6 for "Result", plus 1 for ")".
     */
    override fun toString() = buildString(28) {
        append("GeneratedJsonAdapter(").append("Result").append(')')
    }
}
