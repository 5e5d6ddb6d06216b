/*
 * Reads and writes a single category tag as a JSON object with four required string keys. fromJson
 * collects each key through one shared String adapter into nullable locals, then builds the Tag
 * only if all four were found. toJson writes them back in the same fixed order, using the JSON key
 * spellings.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiTenorCategoriesResponse_TagJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTenorCategoriesResponse.Tag>() {
  /**
   * The indexes 0 to 3 map to searchterm, path, image and name, matching the when branches; the
   * JSON key "searchterm" differs from the property name searchTerm.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchterm", "path", "image",
      "name")

  /**
   * One String adapter serves all four fields, because every field has the same type.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "searchTerm")

  override fun fromJson(reader: JsonReader): ApiTenorCategoriesResponse.Tag {
    var searchTerm: String? = null
    var path: String? = null
    var image: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull and names both the property and the JSON key, for
        // example searchTerm and searchterm.
        0 -> searchTerm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTerm",
          "searchterm", reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
      }
    }
    reader.endObject()
    // Any key missing after the loop throws. For example, a tag with only searchterm, path and
    // image fails on name, and no Tag is built.
    return ApiTenorCategoriesResponse.Tag(
        searchTerm = searchTerm ?: throw Util.missingProperty("searchTerm", "searchterm", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorCategoriesResponse.Tag?) {
    // A null value is refused; callers that need null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchterm")
    stringAdapter.toJson(writer, value_.searchTerm)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiTenorCategoriesResponse.Tag)"
}
