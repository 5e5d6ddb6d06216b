/*
 * Converts GarmeRiaPromptResponse to and from JSON, reading or writing the outer object itself and
 * passing the nested "result" value to the Result adapter that Moshi supplies.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GarmeRiaPromptResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarmeRiaPromptResponse>() {
    /**
     * selectName matches against this key list and returns 0 for "result" or -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<Result> =
        moshi.adapter(
            Result::class.java,
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader) =
        reader.run {
            beginObject()
            var result: Result? = null

            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit JSON null fails here with unexpectedNull; if the key repeats,
                    // the last value read wins.
                    0 -> result = resultAdapter.fromJson(this) ?: throw unexpectedNull("result", "result", this)
                    -1 -> {
                        // Unknown keys and their values are skipped, so extra fields in the input
                        // do not stop parsing.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()
            // An absent "result" key leaves the local null and throws missingProperty once the
            // whole object has been consumed.
            GarmeRiaPromptResponse(
                result = result ?: throw missingProperty("result", "result", this),
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value: GarmeRiaPromptResponse?,
    ): Unit =
        writer.run {
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            beginObject()
            name("result")
            resultAdapter.toJson(this, value.result)
            endObject()
        }

    /**
     * 45 is 21 for "GeneratedJsonAdapter(", plus 23 for "GarmeRiaPromptResponse", plus 1 for ")".
     */
    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("GarmeRiaPromptResponse").append(')')
    }
}
