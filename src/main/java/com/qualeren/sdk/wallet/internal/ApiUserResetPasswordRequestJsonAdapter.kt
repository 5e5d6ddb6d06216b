/*
 * Maps ApiUserResetPasswordRequest to and from a JSON object with three required string keys:
 * email, verificationCode and newPassword. fromJson collects values into nullable locals as keys
 * arrive in any order. It checks for absent keys only after endObject. toJson emits the keys in
 * declaration order, and one String adapter serves every field.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserResetPasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserResetPasswordRequest>() {
  /**
   * Position in this list is the number selectName returns, so index 1 means verificationCode and
   * index 2 means newPassword in the branches below.
   */
  private val options: Options = Options.of("email", "verificationCode", "newPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  public override fun fromJson(reader: JsonReader): ApiUserResetPasswordRequest {
    var email: String? = null
    var verificationCode: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // Util.unexpectedNull takes the Kotlin property name and then the JSON name, and the two
        // coincide for this key.
        1 -> verificationCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verificationCode", "verificationCode", reader)
        2 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
            "newPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only email and newPassword ends the loop with verificationCode
    // null, so construction throws missingProperty for verificationCode.
    return ApiUserResetPasswordRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode",
            "verificationCode", reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiUserResetPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value_.verificationCode)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }

  public override fun toString(): String {
    // 49 is the length of "GeneratedJsonAdapter(ApiUserResetPasswordRequest)": 20 + 1 + 27 + 1.
    val stringBuilder = StringBuilder(49)
    stringBuilder.append("GeneratedJsonAdapter")
    stringBuilder.append('(')
    stringBuilder.append("ApiUserResetPasswordRequest")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
