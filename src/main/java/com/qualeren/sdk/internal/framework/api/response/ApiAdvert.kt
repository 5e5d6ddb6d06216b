/*
 * An advert as delivered in a diff payload, with every field nullable so that partial JSON still
 * parses. toEntity turns it into a database row and is where the required fields are enforced.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.AdvertEntity
import org.threeten.bp.LocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiAdvert(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "external_id") val externalId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "valid_from") val validFrom: LocalDateTime?,
    @Json(name = "valid_to") val validTo: LocalDateTime?,
    @Json(name = "root_domain") val rootDomain: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "image_width") val imageWidth: Int?,
    @Json(name = "image_height") val imageHeight: Int?,
    @Json(name = "link") val link: String?,
    @Json(name = "diffOperation") override val diffOperation: String?,
) : DiffableItem {

  /**
   * Throws MochaSdkException if uid, externalId, rootDomain or link is null; the other fields,
   * including validFrom and validTo, are copied as they are, null or not. For example, an advert
   * with no link fails even when uid and externalId are present.
   */
  fun toEntity() = AdvertEntity(
      uid = uid ?: throw MochaSdkException("ApiAdvert Missing: uid"),
      externalId = externalId ?: throw MochaSdkException("ApiAdvert Missing: externalId"),
      title = title,
      description = description,
      price = price,
      validFrom = validFrom,
      validTo = validTo,
      rootDomain = rootDomain ?: throw MochaSdkException("ApiAdvert Missing: rootDomain"),
      image = image,
      imageWidth = imageWidth,
      imageHeight = imageHeight,
      link = link ?: throw MochaSdkException("ApiAdvert Missing: link"),
  )
}
