/*
 * Converts ApiUserForgotPasswordRequest to and from a JSON object with one string field, email.
 * fromJson scans every key, keeps email when it appears and discards everything else. It throws if
 * email is null or missing once the object closes. toJson writes {"email":...} and rejects a null
 * request.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserForgotPasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserForgotPasswordRequest>() {
    /**
     * There is only one option, so selectName gives 0 for email and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    public override fun fromJson(reader: JsonReader): ApiUserForgotPasswordRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If email appears twice, the later value overwrites the earlier one; a null value
                // throws right away.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys lose both name and value, so an object such as
                    // {"x":1,"email":"a"} still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with email null and throws missingProperty.
        return ApiUserForgotPasswordRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiUserForgotPasswordRequest?) {
        // Null input throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * The capacity of 50 is 21 prefix characters, 28 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ApiUserForgotPasswordRequest").append(')')
        }
}
