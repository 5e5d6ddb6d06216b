/*
 * Reads and writes ApiWalletBalanceResponse as a JSON object with required string keys balance and
 * currency. fromJson fills two locals while scanning keys in any order and skips unknown ones. It
 * then builds the response, throwing for either key that was null or missing. toJson writes
 * balance, then currency.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiWalletBalanceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiWalletBalanceResponse>() {
  private val options: Options = Options.of("balance", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "balance")

  public override fun fromJson(reader: JsonReader): ApiWalletBalanceResponse {
    var balance: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The balance is kept as text, and a numeric JSON value is accepted in its string form, so
        // {"balance":100} gives "100".
        0 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "balance", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"balance":"5"} ends the loop with currency null, so this throws missingProperty
    // for currency.
    return ApiWalletBalanceResponse(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiWalletBalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  public override fun toString(): String {
    // 46 = 20 + 1 + 24 + 1, the length of "GeneratedJsonAdapter(ApiWalletBalanceResponse)".
    val stringBuilder = StringBuilder(46)
    stringBuilder.append("GeneratedJsonAdapter")
    stringBuilder.append('(')
    stringBuilder.append("ApiWalletBalanceResponse")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
