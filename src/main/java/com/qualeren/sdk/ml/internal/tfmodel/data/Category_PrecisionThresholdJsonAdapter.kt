/*
 * Reads and writes a PrecisionThreshold as a JSON object with two required float keys, lower and
 * upper. Keys are matched through the precomputed options in any order, and unknown keys are
 * skipped. An explicit null for either key throws while reading. A missing key throws only after
 * endObject, when the object is built.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Category_PrecisionThresholdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category.PrecisionThreshold>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lower", "upper")

  /**
   * One float adapter serves both fields, since they share the type and annotations.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "lower")

  override fun fromJson(reader: JsonReader): Category.PrecisionThreshold {
    var lower: Float? = null
    var upper: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If lower appears more than once, the last value read replaces earlier ones. The same
          // applies to upper.
          lower = floatAdapter.fromJson(reader)
          if (lower == null) {
            throw Util.unexpectedNull("lower", "lower", reader)
          }
        }
        1 -> {
          upper = floatAdapter.fromJson(reader)
          if (upper == null) {
            throw Util.unexpectedNull("upper", "upper", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values are stored exactly as read. Nothing here compares lower with upper or checks that
    // they fall in any range.
    return Category.PrecisionThreshold(
        lower = lower ?: throw Util.missingProperty("lower", "lower", reader),
        upper = upper ?: throw Util.missingProperty("upper", "upper", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Category.PrecisionThreshold?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lower")
    floatAdapter.toJson(writer, value.lower)
    writer.name("upper")
    floatAdapter.toJson(writer, value.upper)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Category.PrecisionThreshold").append(')') }
}
