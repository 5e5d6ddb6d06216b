/*
 * Holds one product record as the server sends it, nullable throughout, and maps it to a
 * products-table row through toEntity. Only uid is required for that mapping. categories and
 * diffOperation are parsed but not carried into the row.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.ProductEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class rather than a data class, so two instances with the same values are not equal and
 * get no generated copy or toString.
 */
@JsonClass(generateAdapter = true)
class ApiProduct(
  @Json(name = "uid") override val uid: String?,
  @Json(name = "name") val name: String?,
  @Json(name = "shortName") val shortName: String?,
  @Json(name = "sector") val sector: String?,
  @Json(name = "price") val price: String?,
  @Json(name = "link") val link: String?,
  @Json(name = "offer_label") val offerLabel: String?,
  @Json(name = "rank") val rank: Int?,
  @Json(name = "rootDomain") val rootDomain: String?,
  @Json(name = "site") val site: String?,
  @Json(name = "keywords") val keywords: Array<String>?,
  @Json(name = "creatives") val creatives: Creatives?,
  @Json(name = "categories") val categories: Array<String>?,
  @Json(name = "diffOperation") override val diffOperation: String?,
) : DiffableItem {
  /**
   * The products-table row for this record (id 0: a new row). A missing uid throws; a missing rank
   * is stored as 0; the creatives give the thumbnail and logo.
   */
  fun toEntity() = ProductEntity(
    id = 0,
    uid = uid ?: throw MochaSdkException("ApiProduct Missing: uid"),
    name = name,
    shortName = shortName,
    sector = sector,
    price = price,
    link = link,
    offerLabel = offerLabel,
    mochaRank = rank ?: 0,
    rootDomain = rootDomain,
    site = site,
    thumbnail = creatives?.thumbnail,
    logo = creatives?.logo,
    keywords = keywords,
  )

  /**
   * Maps the JSON keys product and logosqr to thumbnail and logo. Either key may be null, or the
   * whole object may be absent, in which case toEntity stores null for both.
   */
  @JsonClass(generateAdapter = true)
  class Creatives(
    @Json(name = "product") val thumbnail: String?,
    @Json(name = "logosqr") val logo: String?,
  )
}
