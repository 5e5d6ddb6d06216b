/*
 * Reads and writes ApiUserResendConfirmRequest as a JSON object whose only required key is email.
 * fromJson skips any other key and throws if email is null or absent. toJson rejects a null value
 * and writes just the email field.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserResendConfirmRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserResendConfirmRequest>() {
  private val options: Options = Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  public override fun fromJson(reader: JsonReader): ApiUserResendConfirmRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for email throws here, and a second email key overwrites the first.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName must run before this call
          // discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiUserResendConfirmRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiUserResendConfirmRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  public override fun toString(): String {
    // 49 equals the length of "GeneratedJsonAdapter(ApiUserResendConfirmRequest)": 20 + 1 + 27 +
    // 1.
    val stringBuilder = StringBuilder(49)
    stringBuilder.append("GeneratedJsonAdapter")
    stringBuilder.append('(')
    stringBuilder.append("ApiUserResendConfirmRequest")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
