/*
 * Reads and writes ErrorInfo as a JSON object with a single message key, following the same
 * generated Moshi pattern as ChoiceJsonAdapter. Other keys are skipped, so a payload with extra
 * fields still parses.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * Example: {"message":"x","code":5} yields message x after code is skipped; {} throws through
     * missingProperty, and {"message":null} throws through unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): ErrorInfo {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "message",
                            "message",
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

        return ErrorInfo(
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ErrorInfo?,
    ) {
        // A null value fails here; callers that may pass null need the adapter's nullSafe() form.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * The capacity 31 is the length of GeneratedJsonAdapter(ErrorInfo): 21 plus 9 plus 1.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("ErrorInfo").append(")") }
}
