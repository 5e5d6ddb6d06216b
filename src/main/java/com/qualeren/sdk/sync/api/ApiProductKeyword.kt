/*
 * Moshi model for a product keyword, convertible to a TagEntity; uid and diffOperation fill
 * DiffableItem, and every field may be null.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffableItem
import com.qualeren.sdk.internal.framework.database.TagEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiProductKeyword(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "product_uid") val productUid: String?,
    @Json(name = "keyword") val keyword: String?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableItem {

    /**
     * Checks run uid, productUid, keyword, and the first null one throws MochaSdkException; with
     * all three set the result is TagEntity(uid, productUid, keyword).
     */
    @Throws(MochaSdkException::class)
    fun toEntity(): TagEntity {
        return TagEntity(
            uid ?: throw MochaSdkException("No UID specified for product keyword"),
            productUid ?: throw MochaSdkException("No product-UID specified for keyword"),
            keyword ?: throw MochaSdkException("No keyword specified for product keyword")
        )
    }
}
