/*
 * Converts ApiWalletRedemptionRequest to and from a JSON object with one required integer key,
 * amount. fromJson reads it through an Int adapter, ignores unknown keys, and throws if amount is
 * null or absent. toJson writes the single field.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiWalletRedemptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiWalletRedemptionRequest>() {
  private val options: Options = Options.of("amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): ApiWalletRedemptionRequest {
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Int reading accepts a whole number or a string holding one, so 7 and "7" both give 7. A
        // value of 7.5, or one beyond Int range, fails.
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} ends the loop with amount still null, so this throws missingProperty.
    return ApiWalletRedemptionRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiWalletRedemptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  public override fun toString(): String {
    // 48 is the length of "GeneratedJsonAdapter(ApiWalletRedemptionRequest)": 20 + 1 + 26 + 1.
    val stringBuilder = StringBuilder(48)
    stringBuilder.append("GeneratedJsonAdapter")
    stringBuilder.append('(')
    stringBuilder.append("ApiWalletRedemptionRequest")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
