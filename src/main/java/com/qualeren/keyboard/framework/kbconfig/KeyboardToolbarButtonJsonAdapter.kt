/*
 * Converts KeyboardToolbarButton objects to and from JSON with Moshi, using the same key names as
 * the model's properties. fromJson matches keys by their index in the options table, collects
 * values in locals and builds the button after the object is closed. It fails when order or
 * useTint is absent or null. toJson writes all seven keys in the order of the table.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KeyboardToolbarButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyboardToolbarButton>() {
  /**
   * Branch numbers in fromJson are positions in this list, so the order here and the order of the
   * when branches must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "order",
      "buttonType",
      "title",
      "useTint",
      "iconResource",
      "url",
      "include",
  )

  private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "buttonType")

  /**
   * useTint is a non-null Boolean in the model, so a missing key and a JSON null are both errors.
   */
  private val useTintAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "useTint")

  /**
   * Reads include as a list of strings. A JSON null leaves include null, which the model allows.
   */
  private val includeAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "include")

  @Suppress(names = arrayOf("CheckResult"))
  override fun fromJson(reader: JsonReader): KeyboardToolbarButton {
    var order: Int? = null
    var buttonType: String? = null
    var title: String? = null
    var useTint: Boolean? = null
    var iconResource: String? = null
    var url: String? = null
    var include: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)

        1 -> buttonType = stringAdapter.fromJson(reader)

        2 -> title = stringAdapter.fromJson(reader)

        3 -> useTint = useTintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useTint",
            "useTint", reader)

        4 -> iconResource = stringAdapter.fromJson(reader)

        5 -> url = stringAdapter.fromJson(reader)

        6 -> include = includeAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets an unknown key, such as an extra "badge"
          // key, be read past without an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // order and useTint must both have been seen. For example, {"order":1} fails on useTint, even
    // though every other key may be absent.
    return KeyboardToolbarButton(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        buttonType = buttonType,
        title = title,
        useTint = useTint ?: throw Util.missingProperty("useTint", "useTint", reader),
        iconResource = iconResource,
        url = url,
        include = include,
    )
  }

  /**
   * Writes all seven keys even when a value is null. The writer's serializeNulls setting decides
   * whether null values appear or are dropped.
   */
  override fun toJson(writer: JsonWriter, value_: KeyboardToolbarButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("buttonType")
    stringAdapter.toJson(writer, value_.buttonType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("useTint")
    useTintAdapter.toJson(writer, value_.useTint)
    writer.name("iconResource")
    stringAdapter.toJson(writer, value_.iconResource)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("include")
    includeAdapter.toJson(writer, value_.include)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21 for
   * "KeyboardToolbarButton" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("KeyboardToolbarButton").append(')')
  }
}
