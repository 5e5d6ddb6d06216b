/*
 * Converts ApiSearchRequest to and from JSON with the snake_case keys client_id, campaign_id and
 * text, and rejects null or missing values for all three.
 */
package com.qualeren.sdk.internal.framework.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSearchRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiSearchRequest>() {
  /**
   * 21 characters of prefix, 16 of class name and 1 closing parenthesis give the 38 used to
   * presize the builder.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ApiSearchRequest").append(')')
  }

  /**
   * The position of each name is the index that selectName returns, so it must match the when
   * branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("client_id", "campaign_id", "text")

  private final val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "clientId")

  override fun fromJson(reader: JsonReader): ApiSearchRequest {
    reader.beginObject()
    var clientId: String? = null
    var campaignId: String? = null
    var text: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, which is then skipped along with its
      // value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once; only an absent key reaches the missingProperty
        // checks below.
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "client_id", reader)
        1 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
            "campaign_id", reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"client_id":"c","text":"t"} fails here with campaignId missing even though the
    // other two keys were read.
    return ApiSearchRequest(
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSearchRequest?) {
    if (value == null) {
      // Nulls are rejected here, so callers that pass a nullable value need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("campaign_id")
    stringAdapter.toJson(writer, value.campaignId)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
