/*
 * Reads and writes Params as a one-key JSON object, passing the value to Moshi's String adapter
 * and rejecting input where the key is absent or null.
 */
package com.jalbedor.garmeria.data.api.models.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Params>() {
    /**
     * Only "translate_to_lang" maps to index 0; selectName returns -1 for any other name, which is
     * then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("translate_to_lang")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "translateToLang",
        )

    override fun fromJson(reader: JsonReader) =
        reader.run {
            beginObject()
            var translateToLang: String? = null

            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null throws unexpectedNull; a repeated key overwrites the earlier
                    // value.
                    0 ->
                        translateToLang =
                            stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                "translateToLang",
                                "translate_to_lang",
                                this,
                            )

                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()
            // An object with no "translate_to_lang" key, such as {}, throws missingProperty here.
            Params(
                translateToLang = translateToLang ?: throw missingProperty("translateToLang", "translate_to_lang", this),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value: Params?,
    ): Unit =
        writer.run {
            // Null values must be wrapped with nullSafe(); otherwise this throws
            // NullPointerException before anything is written.
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            beginObject()
            name("translate_to_lang")
            stringAdapter.toJson(this, value.translateToLang)
            endObject()
        }

    /**
     * 28 is 21 for "GeneratedJsonAdapter(", plus 6 for "Params", plus 1 for ")".
     */
    override fun toString() = buildString(28) {
        append("GeneratedJsonAdapter(").append("Params").append(')')
    }
}
