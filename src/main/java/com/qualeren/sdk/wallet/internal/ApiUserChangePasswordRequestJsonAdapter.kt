/*
 * Converts ApiUserChangePasswordRequest to and from a JSON object holding three strings. fromJson
 * reads the object key by key and matches each name against the options table. It keeps each value
 * in a local, skips unknown keys, and builds the request only after the object closes, throwing if
 * a field was null or never seen. toJson writes the three fields in a fixed order through the
 * shared string adapter.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserChangePasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserChangePasswordRequest>() {
    /**
     * selectName returns positions in this list, so 0 is email, 1 is oldPassword and 2 is
     * newPassword; reordering it breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
        "oldPassword", "newPassword")

    /**
     * A single String adapter serves all three fields, because each field is a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    public override fun fromJson(reader: JsonReader): ApiUserChangePasswordRequest {
        var email: String? = null
        var oldPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once with unexpectedNull,
                // before the later missing-field check can run.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> oldPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPassword", "oldPassword", reader)
                2 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next selectName would
                    // read this value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty; for example,
        // {"email":"a","oldPassword":"b"} fails on newPassword.
        return ApiUserChangePasswordRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword", reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ApiUserChangePasswordRequest?) {
        // Null is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed, for example {"email":"a","oldPassword":"b","newPassword":"c"}.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("oldPassword")
        stringAdapter.toJson(writer, value.oldPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    /**
     * The capacity of 50 equals the text length: 21 for the prefix, 28 for the class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ApiUserChangePasswordRequest").append(')')
        }
}
