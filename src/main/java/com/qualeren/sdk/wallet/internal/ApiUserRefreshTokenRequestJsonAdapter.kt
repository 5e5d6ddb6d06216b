/*
 * Converts ApiUserRefreshTokenRequest to and from a JSON object with email and refreshToken
 * strings. Unlike the login response, the key here is camelCase refreshToken rather than
 * refresh_token. fromJson gathers both values in any order, skips other keys, and throws on null
 * or missing values once the object ends. toJson writes email and then refreshToken.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserRefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserRefreshTokenRequest>() {
    /**
     * Index 0 is email and index 1 is refreshToken; a refresh_token key would fall to -1 and be
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    public override fun fromJson(reader: JsonReader): ApiUserRefreshTokenRequest {
        var email: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                // A present but null refreshToken throws immediately.
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the key and its value are consumed so that parsing can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"email":"a","refresh_token":"r"} ends up here with refreshToken null and
        // throws.
        return ApiUserRefreshTokenRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiUserRefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For example, this writes {"email":"a","refreshToken":"r"} in this fixed order.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * The capacity of 48 is 21 prefix characters, 26 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ApiUserRefreshTokenRequest").append(')')
        }
}
