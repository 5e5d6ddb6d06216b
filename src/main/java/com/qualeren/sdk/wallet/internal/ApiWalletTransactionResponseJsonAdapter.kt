/*
 * Reads and writes ApiWalletTransactionResponse as a JSON object with Moshi, treating all six
 * properties as required non-null strings. fromJson walks the object's names and collects each
 * field into a nullable local. It checks for missing fields only after the object closes. toJson
 * writes all six names in a fixed order.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ApiWalletTransactionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiWalletTransactionResponse>() {
  /**
   * The order of names here fixes the indices selectName returns, from 0 for date to 5 for
   * thumbnail. If this list is reordered, the when branches in fromJson must change to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "amount", "currency",
      "merchant", "status", "thumbnail")

  /**
   * One String adapter is reused for all six fields, since each of them is a plain string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ApiWalletTransactionResponse").append(')')
   }

  public override fun fromJson(reader: JsonReader): ApiWalletTransactionResponse {
      var date: String? = null
      var amount: String? = null
      var currency: String? = null
      var merchant: String? = null
      var status: String? = null
      var thumbnail: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // If a key appears twice in the input, the later value overwrites the earlier one. An
        // explicit JSON null for any known key throws at once instead of leaving the local null.
        when(reader.selectName(options)) {
          0 -> {
            date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date",
                reader)
          }
          1 -> {
            amount = stringAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
                reader)
          }
          2 -> {
            currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency",
                "currency", reader)
          }
          3 -> {
            merchant = stringAdapter.fromJson(reader) ?: throw unexpectedNull("merchant",
                "merchant", reader)
          }
          4 -> {
            status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
                reader)
          }
          5 -> {
            thumbnail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnail",
                "thumbnail", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A key absent from the object leaves its local null, so construction throws for the first
      // missing property in declaration order. For example, a payload lacking only thumbnail fails
      // here after the other five fields have been read.
      return ApiWalletTransactionResponse(
          date = date ?: throw missingProperty("date", "date", reader),
          amount = amount ?: throw missingProperty("amount", "amount", reader),
          currency = currency ?: throw missingProperty("currency", "currency", reader),
          merchant = merchant ?: throw missingProperty("merchant", "merchant", reader),
          status = status ?: throw missingProperty("status", "status", reader),
          thumbnail = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader)
      )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need null output must
   * wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: ApiWalletTransactionResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("date")
      stringAdapter.toJson(writer, value.date)
      writer.name("amount")
      stringAdapter.toJson(writer, value.amount)
      writer.name("currency")
      stringAdapter.toJson(writer, value.currency)
      writer.name("merchant")
      stringAdapter.toJson(writer, value.merchant)
      writer.name("status")
      stringAdapter.toJson(writer, value.status)
      writer.name("thumbnail")
      stringAdapter.toJson(writer, value.thumbnail)
      writer.endObject()
  }
}
