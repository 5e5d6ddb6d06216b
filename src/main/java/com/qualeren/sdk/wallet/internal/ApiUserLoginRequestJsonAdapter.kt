/*
 * Converts ApiUserLoginRequest to and from a JSON object with email and password strings. fromJson
 * accepts the keys in any order, ignores extras and keeps the last value seen for each key. It
 * only builds the request after endObject, and it throws if either field was null or missing.
 * toJson always writes email first and password second.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserLoginRequest>() {
    /**
     * The position in this list is the branch index: 0 is email and 1 is password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    public override fun fromJson(reader: JsonReader): ApiUserLoginRequest {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                // A JSON null password fails here, naming password as both the property and the
                // key.
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed so the loop resumes at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"password":"p"} gets past the loop but throws here because email was never
        // set.
        return ApiUserLoginRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiUserLoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For example, this writes {"email":"a","password":"p"}; a null request has already thrown
        // above.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    /**
     * The capacity of 41 is 21 prefix characters, 19 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ApiUserLoginRequest").append(')')
        }
}
