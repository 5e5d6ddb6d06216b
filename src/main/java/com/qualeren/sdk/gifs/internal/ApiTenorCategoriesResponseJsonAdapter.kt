/*
 * Reads and writes ApiTenorCategoriesResponse JSON with Moshi. fromJson walks the object once,
 * matching each key against a prebuilt options table, hands locale to a String adapter and tags to
 * a List<Tag> adapter, and only after the loop checks that both were seen. toJson writes the two
 * keys in a fixed order.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.gifs.internal.ApiTenorCategoriesResponse.Tag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiTenorCategoriesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTenorCategoriesResponse>() {
  /**
   * selectName returns the index into this list, so 0 is locale, 1 is tags and -1 is any other
   * key; the order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locale", "tags")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "locale")

  private val tagListAdapter: JsonAdapter<List<Tag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
          "tags")

  override fun fromJson(reader: JsonReader): ApiTenorCategoriesResponse {
    var locale: String? = null
    var tags: List<Tag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present but holds JSON null throws here at once. A key that is absent is
        // caught after the loop instead. If a key repeats, the later value overwrites the earlier
        // one.
        0 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
            "locale", reader)
        1 -> tags = tagListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty throws here. For
    // example, {"tags": []} fails on locale.
    return ApiTenorCategoriesResponse(
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorCategoriesResponse?) {
    // The adapter is not null-safe itself, so a null value has to go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("tags")
    tagListAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiTenorCategoriesResponse)"
}
