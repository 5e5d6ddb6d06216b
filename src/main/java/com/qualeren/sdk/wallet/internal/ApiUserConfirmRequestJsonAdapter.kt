/*
 * Converts ApiUserConfirmRequest to and from a two-string JSON object. fromJson collects email and
 * verificationCode in locals as their keys appear in any order, and it skips unrecognised keys.
 * Once the object ends, it builds the request, throwing if either value was null or absent. toJson
 * writes email and then verificationCode, and it refuses a null request.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserConfirmRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserConfirmRequest>() {
    /**
     * Index 0 is email and index 1 is verificationCode; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "verificationCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    public override fun fromJson(reader: JsonReader): ApiUserConfirmRequest {
        var email: String? = null
        var verificationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Explicit JSON nulls throw immediately, naming both the property and the JSON
                // key.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                1 -> verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key, so
                    // extra server fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"email":"a"} reaches here with verificationCode still null and throws
        // missingProperty.
        return ApiUserConfirmRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode", "verificationCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiUserConfirmRequest?) {
        // Writing requires a non-null request; a null value throws instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For example, this writes {"email":"a","verificationCode":"123"} in exactly this key
        // order.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.endObject()
    }

    /**
     * The capacity of 43 is 21 prefix characters, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ApiUserConfirmRequest").append(')')
        }
}
