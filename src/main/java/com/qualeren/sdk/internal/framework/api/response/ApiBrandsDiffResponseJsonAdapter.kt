/*
 * Reads and writes ApiBrandsDiffResponse as a one-key JSON object whose diff value is an array of
 * ApiBrand. The array is handled by an adapter that Moshi supplies for Array<ApiBrand>. Any other
 * key is skipped, and a missing diff leaves the array null.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ApiBrandsDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiBrandsDiffResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("diff")

  private val diffAdapter: JsonAdapter<Array<ApiBrand>> =
      moshi.adapter(Util.GenericArrayTypeImpl(ApiBrand::class.java), emptySet(), "diff")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApiBrandsDiffResponse").append(')')
    }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiBrandsDiffResponse {
    // Stays null unless the diff key appears; a repeated diff key keeps the last array read.
    var diff: Array<ApiBrand>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> diff = diffAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBrandsDiffResponse(
        diff = diff
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApiBrandsDiffResponse?) {
    // A null response is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("diff")
    diffAdapter.toJson(writer, value_.diff)
    writer.endObject()
  }
}
