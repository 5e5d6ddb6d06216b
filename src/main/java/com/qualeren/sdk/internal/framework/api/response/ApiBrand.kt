/*
 * A brand record from a diff payload, with nullable scalars, string arrays for search terms,
 * hashtags, keywords and categories, and nested creative image references. Key names mix camelCase
 * and snake_case, so each one is mapped explicitly through @Json.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiBrand(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "offerLabel") val offerLabel: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "creatives") val creatives: Creatives?,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "site") val site: String?,
    @Json(name = "rootDomain") val rootDomain: String?,
    @Json(name = "search_terms") val searchTerms: Array<String>?,
    @Json(name = "hashtags") val hashtags: Array<String>?,
    @Json(name = "keywords") val keywords: Array<String>?,
    @Json(name = "searchUrl") val searchUrl: String?,
    @Json(name = "recommendable") val recommendable: Boolean?,
    @Json(name = "categories") val categories: Array<String>?,
    @Json(name = "diffOperation") override val diffOperation: String?,
) : DiffableItem {

  /**
   * Image references for a brand, where logosqr maps to logoSquare and icons is an optional array
   * of strings.
   */
  @JsonClass(generateAdapter = true)
  class Creatives(
      @Json(name = "favicon") val favIcon: String?,
      @Json(name = "logo") val logo: String?,
      @Json(name = "logosqr") val logoSquare: String?,
      @Json(name = "icons") val icons: Array<String>?,
  )
}
