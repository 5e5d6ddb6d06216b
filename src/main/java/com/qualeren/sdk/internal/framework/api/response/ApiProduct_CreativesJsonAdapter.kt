/*
 * Reads and writes the two-string Creatives object through one shared nullable String adapter.
 * fromJson puts the value of "product" into thumbnail and the value of "logosqr" into logo, and
 * skips any other key. Any key missing from the input leaves its field null. toJson writes the
 * same two keys back in that fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

/**
 * JsonAdapter for [ApiProduct.Creatives].
 */
public class ApiProduct_CreativesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct.Creatives>() {
  /**
   * fromJson's when branches depend on these positions: selectName returns 0 for "product" and 1
   * for "logosqr".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "logosqr")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnail")

  /**
   * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiProduct.Creatives").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiProduct.Creatives {
    var thumbnail: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> thumbnail = stringAdapter.fromJson(reader)
        1 -> logo = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProduct.Creatives(
        thumbnail = thumbnail,
        logo = logo
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiProduct.Creatives?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("logosqr")
    stringAdapter.toJson(writer, value.logo)
    writer.endObject()
  }
}
