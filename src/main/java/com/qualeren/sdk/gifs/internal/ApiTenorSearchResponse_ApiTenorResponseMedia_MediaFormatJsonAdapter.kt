/*
 * Reads and writes one media format entry, which is a url string and an array of dims. fromJson
 * fills both through their own adapters and builds the MediaFormat even when either one is absent
 * or null. toJson writes url first and then dims.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.gifs.internal.ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiTenorSearchResponse_ApiTenorResponseMedia_MediaFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaFormat>() {
  /**
   * Index 0 is url and index 1 is dims; any other key, such as size or duration, is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "dims")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * The array type uses boxed Integer as its component, so entries inside dims may be null and the
   * result is Array<Int?>.
   */
  private val intArrayAdapter: JsonAdapter<Array<Int?>> =
      moshi.adapter(Util.GenericArrayTypeImpl(Int::class.javaObjectType), emptySet(), "dims")

  override fun fromJson(reader: JsonReader): MediaFormat {
    var url: String? = null
    var dims: Array<Int?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> url = stringAdapter.fromJson(reader)
        // The adapter does not check the array's length. toVibe later reads indexes 0 and 1 of
        // whatever arrives.
        1 -> dims = intArrayAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The url and dims are each passed through as they are, with null where the key was missing.
    return MediaFormat(
        url = url,
        dims = dims
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaFormat?) {
    // A null format is refused; use nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("dims")
    intArrayAdapter.toJson(writer, value_.dims)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat)"
}
