/*
 * Models a search response as an optional list of media items. Each item has a nullable id, title
 * and created time, plus a map from format name to a url and dims pair. toVibe turns one item into
 * a Vibe only when the "gif" format has both url and dims, the item has an id, and a "nanogif" url
 * exists; if any of these is missing it returns null.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.Vibe
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiTenorSearchResponse(
    @Json(name = "results")
    val results: List<ApiTenorResponseMedia>?
) {

  @JsonClass(generateAdapter = true)
  internal class ApiTenorResponseMedia(
      @Json(name = "id")
      val id: String?,
      @Json(name = "title")
      val title: String?,
      @Json(name = "media_formats")
      val mediaFormats: Map<String, MediaFormat>?,
      @Json(name = "created")
      val created: Float?
  ) {
      // Builds a GIF vibe from the "gif" format, previewed by the "nanogif" url
      fun toVibe(query: String): Vibe? =
          mediaFormats?.get("gif")?.let { gifMedia ->
              val creative = if (gifMedia.url != null && gifMedia.dims != null)
                  // The first two entries of dims are passed in order after the url and the
                  // "image/gif" type.
                  Vibe.Creative(gifMedia.url, "image/gif", gifMedia.dims!![0]!!, gifMedia.dims!![1]!!)
              else null
              creative?.let {
                  // A missing id returns null from toVibe as a whole, so no partial Vibe is built.
                  val vibeId = id ?: return@toVibe null
                  // If there is no nanogif url the result is null as well. Otherwise that url
                  // becomes the fifth Vibe argument, after the query, and the creative is wrapped
                  // as a one-element list.
                  mediaFormats["nanogif"]?.url?.let {
                      Vibe(
                          vibeId,
                          Vibe.Type.GIF,
                          0L,
                          query,
                          it,
                          false,
                          listOf(creative),
                          0.0,
                          0
                      )
                  }
              }
          }
      @JsonClass(generateAdapter = true)
      class MediaFormat(
          @Json(name = "url")
          val url: String?,
          @Json(name = "dims")
          val dims: Array<Int?>?
      )
  }
}
