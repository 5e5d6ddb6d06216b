/*
 * Maps Usage to and from a JSON object with three integer keys. Reading fills three nullable
 * locals in any key order and builds Usage only after endObject, so an absent or null key raises
 * an error instead of defaulting to zero. Writing emits all three keys in a fixed order.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UsageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Usage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prompt_tokens", "completion_tokens", "total_tokens")

    /**
     * One Int adapter serves all three fields; the "promptTokens" name passed here is only the
     * first field's name, and the same adapter is reused for the other two.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "promptTokens",
        )

    override fun fromJson(reader: JsonReader) =
        reader.run {
            beginObject()
            var promptTokens: Int? = null
            var completionTokens: Int? = null
            var totalTokens: Int? = null

            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null throws unexpectedNull instead of leaving promptTokens at zero.
                    0 -> promptTokens = intAdapter.fromJson(this) ?: throw unexpectedNull("promptTokens", "prompt_tokens", this)
                    1 ->
                        completionTokens =
                            intAdapter.fromJson(this) ?: throw unexpectedNull(
                                "completionTokens",
                                "completion_tokens",
                                this,
                            )

                    2 -> totalTokens = intAdapter.fromJson(this) ?: throw unexpectedNull("totalTokens", "total_tokens", this)
                    -1 -> {
                        // Unrecognised keys are skipped together with their values.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()
            // totalTokens is taken as sent and is not computed from the other two; for example 10,
            // 5 and 20 are accepted unchanged.
            Usage(
                promptTokens = promptTokens ?: throw missingProperty("promptTokens", "prompt_tokens", this),
                completionTokens = completionTokens ?: throw missingProperty("completionTokens", "completion_tokens", this),
                totalTokens = totalTokens ?: throw missingProperty("totalTokens", "total_tokens", this),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value: Usage?,
    ): Unit =
        writer.run {
            // This adapter cannot write a null Usage; callers that need null output must wrap it
            // with nullSafe().
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            beginObject()
            name("prompt_tokens")
            intAdapter.toJson(this, value.promptTokens)
            name("completion_tokens")
            intAdapter.toJson(this, value.completionTokens)
            name("total_tokens")
            intAdapter.toJson(this, value.totalTokens)
            endObject()
        }

    override fun toString() = buildString(27) {
        append("GeneratedJsonAdapter(").append("Usage").append(')')
    }
}
