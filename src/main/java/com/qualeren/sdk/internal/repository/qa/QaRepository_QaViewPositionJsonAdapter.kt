/*
 * Converts a QaViewPosition to and from a JSON object with the keys label, link, x1, y1, x2 and
 * y2, handing strings to a nullable String adapter and coordinates to an Int adapter, both taken
 * from the Moshi instance passed in. fromJson accepts keys in any order, skips unknown ones and
 * builds the position only after the object closes, so a missing or null coordinate fails the
 * whole read. toJson writes all six keys in the fixed order above.
 */
package com.qualeren.sdk.internal.repository.qa

import com.qualeren.sdk.internal.repository.qa.QaRepository.QaViewPosition
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

public class QaRepository_QaViewPositionJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<QaViewPosition>() {
  /**
   * The index of each name here is the branch number matched in fromJson().
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "link", "x1", "y1", "x2", "y2")

  /**
   * Typed String? so label and link may be absent or JSON null and simply stay null.
   */
  private val stringAdapter: JsonAdapter<String?>

  private val intAdapter: JsonAdapter<Int>

  init {
    val emptySet = emptySet<Annotation>()

    stringAdapter = moshi.adapter(String::class.java, emptySet, "label")

    intAdapter = moshi.adapter(Int::class.java, emptySet, "x1")
  }

  /**
   * 49 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters, the class name
   * 27 and the closing parenthesis 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("QaRepository.QaViewPosition").append(')')
  }

  override fun fromJson(reader: JsonReader): QaViewPosition {
    var label: String? = null
    var link: String? = null
    // Coordinates are held as Int? so that null means the key was not seen, which is different
    // from a real 0.
    var x1: Int? = null
    var y1: Int? = null
    var x2: Int? = null
    var y2: Int? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be skipped, or the reader would stay out of step with
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = stringAdapter.fromJson(reader)
        1 -> link = stringAdapter.fromJson(reader)
        2 -> x1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x1", "x1", reader)
        3 -> y1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y1", "y1", reader)
        4 -> x2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x2", "x2", reader)
        5 -> y2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y2", "y2", reader)
      }
    }
    reader.endObject()
    // Absent label or link defaults to null, but an absent coordinate throws here.
    return QaViewPosition(
        label = label,
        link = link,
        x1 = x1 ?: throw Util.missingProperty("x1", "x1", reader),
        y1 = y1 ?: throw Util.missingProperty("y1", "y1", reader),
        x2 = x2 ?: throw Util.missingProperty("x2", "x2", reader),
        y2 = y2 ?: throw Util.missingProperty("y2", "y2", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QaViewPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("x1")
    intAdapter.toJson(writer, value_.x1)
    writer.name("y1")
    intAdapter.toJson(writer, value_.y1)
    writer.name("x2")
    intAdapter.toJson(writer, value_.x2)
    writer.name("y2")
    intAdapter.toJson(writer, value_.y2)
    writer.endObject()
  }
}
