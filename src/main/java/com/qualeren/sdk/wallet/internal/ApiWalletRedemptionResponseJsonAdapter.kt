/*
 * Converts ApiWalletRedemptionResponse to and from a JSON object of eight string keys: five
 * required, and three nullable (actioned, completed and party_ref). fromJson reads keys in any
 * order into nullable locals and skips unknown keys. It rejects an explicit null only for the
 * required keys. After endObject it throws missingProperty for any absent required key, while
 * nullable ones default to null. toJson writes all eight keys in declaration order.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiWalletRedemptionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiWalletRedemptionResponse>() {
  /**
   * The index in this list is what selectName returns, so branches 0 to 7 follow this exact order:
   * redemption_amount is 4 and party_ref is 7.
   */
  private val options: Options = Options.of("uid", "requested", "actioned", "completed",
      "redemption_amount", "redemption_currency", "status", "party_ref")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uid")

  /**
   * Requested for the same String type as stringAdapter. The difference is that its results are
   * stored even when null, with no unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actioned")

  public override fun fromJson(reader: JsonReader): ApiWalletRedemptionResponse {
    var uid: String? = null
    var requested: String? = null
    var actioned: String? = null
    var completed: String? = null
    var redemptionAmount: String? = null
    var redemptionCurrency: String? = null
    var status: String? = null
    var partyRef: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> requested = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requested",
            "requested", reader)
        // A JSON null is accepted here, so {"actioned":null} and a missing actioned key both leave
        // the field null.
        2 -> actioned = nullableStringAdapter.fromJson(reader)
        3 -> completed = nullableStringAdapter.fromJson(reader)
        4 -> redemptionAmount = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("redemptionAmount", "redemption_amount", reader)
        5 -> redemptionCurrency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("redemptionCurrency", "redemption_currency", reader)
        6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        7 -> partyRef = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with uid, requested, redemption_amount, redemption_currency and status,
    // but none of the other three keys, builds a response with actioned, completed and partyRef
    // null. Dropping status instead throws missingProperty for status.
    return ApiWalletRedemptionResponse(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        requested = requested ?: throw Util.missingProperty("requested", "requested", reader),
        actioned = actioned,
        completed = completed,
        redemptionAmount = redemptionAmount ?: throw Util.missingProperty("redemptionAmount",
            "redemption_amount", reader),
        redemptionCurrency = redemptionCurrency ?: throw
            Util.missingProperty("redemptionCurrency", "redemption_currency", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        partyRef = partyRef
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiWalletRedemptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("requested")
    stringAdapter.toJson(writer, value_.requested)
    writer.name("actioned")
    // The name is already written when actioned is null. Whether "actioned":null appears or the
    // pair is dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.actioned)
    writer.name("completed")
    nullableStringAdapter.toJson(writer, value_.completed)
    writer.name("redemption_amount")
    stringAdapter.toJson(writer, value_.redemptionAmount)
    writer.name("redemption_currency")
    stringAdapter.toJson(writer, value_.redemptionCurrency)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("party_ref")
    nullableStringAdapter.toJson(writer, value_.partyRef)
    writer.endObject()
  }

  public override fun toString(): String {
    // 49 is the length of "GeneratedJsonAdapter(ApiWalletRedemptionResponse)": 20 + 1 + 27 + 1.
    val stringBuilder = StringBuilder(49)
    stringBuilder.append("GeneratedJsonAdapter")
    stringBuilder.append('(')
    stringBuilder.append("ApiWalletRedemptionResponse")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
