/*
 * Converts ApiVibesDiffResponse to and from a JSON object with "delete" and "insert" arrays, and
 * skips any other names. Both fields are nullable and have no mask handling, so fromJson passes
 * whatever it read straight to the constructor. toJson writes both names in the same order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiVibesDiffResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiVibesDiffResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "deletes")

  /**
   * Moshi supplies the ApiVibe element adapter, so each inserted item is parsed the way that
   * type's adapter parses it.
   */
  private val apiVibeArrayAdapter: JsonAdapter<Array<ApiVibe>> =
      moshi.adapter(Util.GenericArrayTypeImpl(ApiVibe::class.java), emptySet(), "inserts")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiVibesDiffResponse").append(')')
    }


  override fun fromJson(reader: JsonReader): ApiVibesDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiVibe>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deletes = stringArrayAdapter.fromJson(reader)
        1 -> inserts = apiVibeArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unknown name unconsumed, so the name and its value are both
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name missing from the JSON leaves its field null; an empty object yields both fields null.
    return ApiVibesDiffResponse(
        deletes = deletes,
        inserts = inserts
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiVibesDiffResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    stringArrayAdapter.toJson(writer, value_.deletes)
    writer.name("insert")
    apiVibeArrayAdapter.toJson(writer, value_.inserts)
    writer.endObject()
  }
}
