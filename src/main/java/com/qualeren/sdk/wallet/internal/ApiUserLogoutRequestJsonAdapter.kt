/*
 * Converts ApiUserLogoutRequest to and from a JSON object holding only email. fromJson ignores
 * every other key and throws if email is null or absent. toJson writes {"email":...} and rejects a
 * null request.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserLogoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserLogoutRequest>() {
    /**
     * There is a single option, so any key other than email yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    public override fun fromJson(reader: JsonReader): ApiUserLogoutRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for email throws here, before the missing check.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the name and the value together keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} or {"other":1} leaves email null and throws missingProperty.
        return ApiUserLogoutRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiUserLogoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only reached for a non-null request; the output is {"email":"a"}.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * The capacity of 42 is 21 prefix characters, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ApiUserLogoutRequest").append(')')
        }
}
