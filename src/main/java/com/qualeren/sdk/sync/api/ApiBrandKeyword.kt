/*
 * Moshi model for a brand keyword read from JSON, with uid and diffOperation filling DiffableItem;
 * every field may be null.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffableItem
import com.qualeren.sdk.internal.framework.database.BrandKeywordEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiBrandKeyword(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "brand_uid") val brandUid: String?,
    @Json(name = "keyword") val keyword: String?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableItem {

    /**
     * Fields are checked in the order uid, brandUid, keyword, so with brandUid and keyword both
     * null the brand-UID message is thrown.
     */
    @Throws(MochaSdkException::class)
    fun toEntity(): BrandKeywordEntity {
        return BrandKeywordEntity(
            uid ?: throw MochaSdkException("No UID specified for brand keyword"),
            brandUid ?: throw MochaSdkException("No brand-UID specified for brand keyword"),
            keyword ?: throw MochaSdkException("No keyword specified for brand keyword")
        )
    }
}
