/*
 * Converts ApiUserLoginResponse to and from a JSON object with three snake_case string keys.
 * fromJson matches access_token, id_token and refresh_token and stores them in camelCase locals.
 * Unknown keys are skipped. After the object closes, it builds the response, throwing if any token
 * was null or missing. toJson writes the same snake_case keys in a fixed order.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserLoginResponse>() {
    /**
     * These are JSON names, not property names: index 0 is access_token, 1 is id_token and 2 is
     * refresh_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "id_token",
        "refresh_token")

    /**
     * One String adapter reads and writes all three tokens.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    public override fun fromJson(reader: JsonReader): ApiUserLoginResponse {
        var accessToken: String? = null
        var idToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report both names, with the Kotlin property first and the JSON key
                // second, for example accessToken and access_token.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "id_token", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and its value lets extra response fields pass through
                    // without failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"access_token":"a","id_token":"i"} throws here with refreshToken and
        // refresh_token in the message.
        return ApiUserLoginResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiUserLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in snake_case to match what fromJson reads, so a written value reads
        // back to the same three tokens.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("id_token")
        stringAdapter.toJson(writer, value.idToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * The capacity of 42 is 21 prefix characters, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ApiUserLoginResponse").append(')')
        }
}
