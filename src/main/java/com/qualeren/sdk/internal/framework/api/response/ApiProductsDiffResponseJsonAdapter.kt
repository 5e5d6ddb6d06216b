/*
 * Converts the products diff payload between JSON and ApiProductsDiffResponse: a "delete" array of
 * strings and an "insert" array of ApiProduct. Both array adapters are looked up once from the
 * Moshi instance at construction and then reused. fromJson fills the two fields by key, and toJson
 * writes both keys back in the same order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * JsonAdapter for [ApiProductsDiffResponse].
 */
public class ApiProductsDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductsDiffResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "deletes")

  /**
   * Each inserted product is converted by the ApiProduct adapter that this Moshi instance
   * supplies, so an exception thrown for one element ends the whole parse.
   */
  private val productArrayAdapter: JsonAdapter<Array<ApiProduct>?> =
      moshi.adapter(Util.GenericArrayTypeImpl(ApiProduct::class.java), emptySet(), "inserts")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiProductsDiffResponse").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiProductsDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. A missing key leaves
      // its array null, not empty.
      when (reader.selectName(options)) {
        0 -> deletes = stringArrayAdapter.fromJson(reader)
        1 -> inserts = productArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so both the name and its value must be
          // skipped to keep the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProductsDiffResponse(
        deletes = deletes,
        inserts = inserts
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ApiProductsDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    stringArrayAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    productArrayAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }
}
