/*
 * Reads and writes KeyboardActivationConfig as a JSON object with a single "slides" key, handing
 * the list itself to a Moshi-provided List<Slide> adapter. fromJson walks the object once and
 * skips every other key. If "slides" appears twice, the last value wins, and a missing key leaves
 * slides null. toJson throws on a null config and always passes the "slides" name and value to the
 * writer, even when the list is null.
 */
package com.qualeren.keyboard.framework.kbconfig.internal

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig.Slide
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class KeyboardActivationConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyboardActivationConfig>() {
  /**
   * selectName returns index 0 for "slides" and -1 for any name not in this set.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slides")

  private val nullableListOfSlideAdapter: JsonAdapter<List<Slide>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Slide::class.java),
      emptySet(), "slides")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("KeyboardActivationConfig").append(')') }

  public override fun fromJson(reader: JsonReader): KeyboardActivationConfig {
    var slides: List<Slide>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slides = nullableListOfSlideAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyboardActivationConfig(
        slides = slides,
    )
  }

  public override fun toJson(writer: JsonWriter, value: KeyboardActivationConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slides")
    nullableListOfSlideAdapter.toJson(writer, value.slides)
    writer.endObject()
  }
}
