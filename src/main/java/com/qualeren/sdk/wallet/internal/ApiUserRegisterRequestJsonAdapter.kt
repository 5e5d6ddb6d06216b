/*
 * Converts ApiUserRegisterRequest to and from a JSON object with four required string keys: email,
 * password, phone_number and name. fromJson walks the object once and stores each matched value in
 * a local. It builds the request only after endObject, so a missing key is reported after the
 * whole object has been read. toJson writes the four keys in a fixed order through one shared
 * String adapter.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserRegisterRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserRegisterRequest>() {
  /**
   * Position in this list is the number selectName returns, so "phone_number" is branch 2.
   * Reordering the list without changing the branches would store values in the wrong fields.
   */
  private val options: Options = Options.of("email", "password", "phone_number", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  public override fun fromJson(reader: JsonReader): ApiUserRegisterRequest {
    var email: String? = null
    var password: String? = null
    var phoneNumber: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught later by
        // missingProperty. A repeated key simply overwrites the earlier value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email":"a","password":"b","name":"c"} reaches this point with phoneNumber still
    // null, so construction throws missingProperty for phone_number.
    return ApiUserRegisterRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiUserRegisterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String {
    // 44 is the exact length of "GeneratedJsonAdapter(ApiUserRegisterRequest)": 20 + 1 + 22 + 1.
    val stringBuilder = StringBuilder(44)
    stringBuilder.append("GeneratedJsonAdapter")
    stringBuilder.append('(')
    stringBuilder.append("ApiUserRegisterRequest")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
