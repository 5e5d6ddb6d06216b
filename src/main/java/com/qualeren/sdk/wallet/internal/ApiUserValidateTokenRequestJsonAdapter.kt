/*
 * Converts ApiUserValidateTokenRequest to and from a one-key JSON object holding token. fromJson
 * ignores other keys and keeps the last token seen. It throws if token is null or never appears.
 * toJson writes only that key.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserValidateTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserValidateTokenRequest>() {
  private val options: Options = Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  public override fun fromJson(reader: JsonReader): ApiUserValidateTokenRequest {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // String reading also accepts a JSON number as its text, so {"token":123} gives "123",
        // while {"token":null} throws here.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves token null and fails here with missingProperty.
    return ApiUserValidateTokenRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiUserValidateTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  public override fun toString(): String {
    // 49 is the length of "GeneratedJsonAdapter(ApiUserValidateTokenRequest)".
    val stringBuilder = StringBuilder(49)
    stringBuilder.append("GeneratedJsonAdapter")
    stringBuilder.append('(')
    stringBuilder.append("ApiUserValidateTokenRequest")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
