/*
 * Reads and writes ApiKeyboardTheme as a JSON object for Moshi. fromJson walks the object's names
 * once and matches each against a fixed options table whose positions decide which local to fill.
 * It then builds the record from whatever was found, leaving absent fields null. No field is
 * required at this stage; missing values are caught later by ApiKeyboardTheme.toKeyboardTheme. One
 * string adapter serves the nine string fields, and separate boxed Int and Long adapters handle
 * the two numeric ones.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiKeyboardThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiKeyboardTheme>() {
  /**
   * A name's position here is the number selectName returns in fromJson, so inserting or
   * reordering a name means renumbering every branch there. The JSON keys sorted_order and
   * created_at differ from the property names sortedOrder and createdAt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uid", "sorted_order", "created_at", "name", "iconImageUrl", "previewImageUrl",
      "borderedPreviewImageUrl", "themeUrl", "version", "checksum", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Uses the boxed Int type (javaObjectType) to match the nullable sortedOrder property; the Long
   * adapter below does the same for createdAt.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sortedOrder")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createdAt")

  /**
   * The capacity hint is the exact length: "GeneratedJsonAdapter(" is 21 characters,
   * "ApiKeyboardTheme" is 16 and ")" is 1, for 38 in all.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiKeyboardTheme").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiKeyboardTheme {
      var uid: String? = null
      var sortedOrder: Int? = null
      var createdAt: Long? = null
      var name: String? = null
      var iconImageUrl: String? = null
      var previewImageUrl: String? = null
      var borderedPreviewImageUrl: String? = null
      var themeUrl: String? = null
      var version: String? = null
      var checksum: String? = null
      var diffOperation: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
          // A key that appears twice in the input is read twice, and the later value overwrites
          // the earlier one.
          when (reader.selectName(options)) {
              0 -> uid = stringAdapter.fromJson(reader)
              1 -> sortedOrder = integerAdapter.fromJson(reader)
              2 -> createdAt = longAdapter.fromJson(reader)
              3 -> name = stringAdapter.fromJson(reader)
              4 -> iconImageUrl = stringAdapter.fromJson(reader)
              5 -> previewImageUrl = stringAdapter.fromJson(reader)
              6 -> borderedPreviewImageUrl = stringAdapter.fromJson(reader)
              7 -> themeUrl = stringAdapter.fromJson(reader)
              8 -> version = stringAdapter.fromJson(reader)
              9 -> checksum = stringAdapter.fromJson(reader)
              10 -> diffOperation = stringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue also skips a whole nested object or array, so an unknown structured
                  // field leaves the reader positioned at the next name.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // A JSON object containing none of the known names still yields a record, with all eleven
      // fields null.
      return ApiKeyboardTheme(
          uid = uid,
          sortedOrder = sortedOrder,
          createdAt = createdAt,
          name = name,
          iconImageUrl = iconImageUrl,
          previewImageUrl = previewImageUrl,
          borderedPreviewImageUrl = borderedPreviewImageUrl,
          themeUrl = themeUrl,
          version = version,
          checksum = checksum,
          diffOperation = diffOperation,
      )
  }

  /**
   * Writes the keys in options-table order, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: ApiKeyboardTheme?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uid")
      stringAdapter.toJson(writer, value_.uid)
      writer.name("sorted_order")
      integerAdapter.toJson(writer, value_.sortedOrder)
      writer.name("created_at")
      longAdapter.toJson(writer, value_.createdAt)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("iconImageUrl")
      stringAdapter.toJson(writer, value_.iconImageUrl)
      writer.name("previewImageUrl")
      stringAdapter.toJson(writer, value_.previewImageUrl)
      writer.name("borderedPreviewImageUrl")
      stringAdapter.toJson(writer, value_.borderedPreviewImageUrl)
      writer.name("themeUrl")
      stringAdapter.toJson(writer, value_.themeUrl)
      writer.name("version")
      stringAdapter.toJson(writer, value_.version)
      writer.name("checksum")
      stringAdapter.toJson(writer, value_.checksum)
      writer.name("diffOperation")
      stringAdapter.toJson(writer, value_.diffOperation)
      writer.endObject()
  }
}
