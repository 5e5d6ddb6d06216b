/*
 * Parses and writes the outer Error object, whose only field, error, is itself an object. The
 * nested value is handed to an ErrorInfo adapter from the Moshi instance, so reading
 * {"error":{"message":"m"}} runs both adapters in turn.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorInfoAdapter: JsonAdapter<ErrorInfo> =
        moshi.adapter(
            ErrorInfo::class.java,
            emptySet(),
            "error",
        )

    /**
     * An error key holding null, or no error key at all, makes this throw instead of returning an
     * Error.
     */
    override fun fromJson(reader: JsonReader): Error {
        var error: ErrorInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error =
                        errorInfoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "error",
                            "error",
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

        return Error(
            error = error ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Error?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        errorInfoAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * 27 is the exact length of GeneratedJsonAdapter(Error): 21 plus 5 plus 1.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Error").append(")") }
}
