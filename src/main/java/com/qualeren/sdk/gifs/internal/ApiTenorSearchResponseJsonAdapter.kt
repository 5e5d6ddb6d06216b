/*
 * Reads and writes the search response object with Moshi. Its single key, results, is delegated to
 * a list adapter for media items, and any other key is skipped. Because results is nullable,
 * neither a missing key nor a JSON null is treated as an error.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.gifs.internal.ApiTenorSearchResponse.ApiTenorResponseMedia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiTenorSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTenorSearchResponse>() {
  /**
   * Index 0 is "results"; every other key comes back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val resultListAdapter: JsonAdapter<List<ApiTenorResponseMedia>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiTenorResponseMedia::class.java),
          emptySet(), "results")

  override fun fromJson(reader: JsonReader): ApiTenorSearchResponse {
    var results: List<ApiTenorResponseMedia>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here, so "results": null and a missing key both yield a response
        // whose results is null.
        0 -> results = resultListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ApiTenorSearchResponse(
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorSearchResponse?) {
    // A null response is refused; wrap the adapter in nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultListAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiTenorSearchResponse)"
}
