/*
 * A banner from a diff payload; toEntity stores its uid as the key and the whole banner re-encoded
 * as JSON.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.BannerEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class ApiBanner(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "created_at") val createdAt: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "diffOperation") override val diffOperation: String?,
) : DiffableItem {

    /**
     * Only uid is required, and a null uid throws; every other field, null or not, is kept inside
     * the json string, including diffOperation.
     */
    fun toEntity(moshi: Moshi) = BannerEntity(
        uid = uid ?: throw MochaSdkException("ApiBanner Missing: uid"),
        json = moshi.adapter(ApiBanner::class.java).toJson(this),
    )
}
