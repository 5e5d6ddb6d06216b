/*
 * Reads and writes a single search result item. fromJson loops over the object's keys and sends id
 * and title to a shared String adapter, media_formats to a map adapter whose values go to
 * MediaFormat, and created to a Float adapter. Every field is nullable, so fromJson never throws
 * for an absent or null field; problems show up later, for example when toVibe returns null.
 * toJson writes all four keys in a fixed order.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.gifs.internal.ApiTenorSearchResponse.ApiTenorResponseMedia
import com.qualeren.sdk.gifs.internal.ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiTenorSearchResponse_ApiTenorResponseMediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTenorResponseMedia>() {
  /**
   * The indexes are 0 for id, 1 for title, 2 for media_formats and 3 for created, and they must
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "media_formats",
      "created")

  /**
   * id and title share this adapter because both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The map is keyed by format name, such as "gif" or "nanogif", which toVibe looks up.
   */
  private val mapAdapter: JsonAdapter<Map<String, MediaFormat>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, MediaFormat::class.java),
          emptySet(), "mediaFormats")

  /**
   * The boxed Float type lets created hold null instead of defaulting to zero.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "created")

  override fun fromJson(reader: JsonReader): ApiTenorResponseMedia {
    var id: String? = null
    var title: String? = null
    var mediaFormats: Map<String, MediaFormat>? = null
    var created: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // No unexpectedNull checks are made, unlike in the categories adapters, so a JSON null
        // simply leaves the field null.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> mediaFormats = mapAdapter.fromJson(reader)
        3 -> created = floatAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its field null in the built item.
    return ApiTenorResponseMedia(
        id = id,
        title = title,
        mediaFormats = mediaFormats,
        created = created
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorResponseMedia?) {
    // A null item is refused; use nullSafe() for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("media_formats")
    mapAdapter.toJson(writer, value_.mediaFormats)
    writer.name("created")
    floatAdapter.toJson(writer, value_.created)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ApiTenorSearchResponse.ApiTenorResponseMedia)"
}
