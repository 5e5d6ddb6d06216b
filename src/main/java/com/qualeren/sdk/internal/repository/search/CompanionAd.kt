package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/**
 * Column positions of the product rows ProductSearcher2's FTS query selects, resolved once per
 * cursor; throws IllegalArgumentException if a column is missing.
 */
internal class CompanionAd(cursor: Cursor) {
    val uidIndex = cursor.getColumnIndexOrThrow("uid")
    val scoreIndex = cursor.getColumnIndexOrThrow("score")
    val nameIndex = cursor.getColumnIndexOrThrow("name")
    val shortNameIndex = cursor.getColumnIndexOrThrow("short_name")
    val sectorIndex = cursor.getColumnIndexOrThrow("sector")
    val priceIndex = cursor.getColumnIndexOrThrow("price")
    val linkIndex = cursor.getColumnIndexOrThrow("link")
    val offerLabelIndex = cursor.getColumnIndexOrThrow("offer_label")
    val rootDomainIndex = cursor.getColumnIndexOrThrow("root_domain")
    val siteIndex = cursor.getColumnIndexOrThrow("site")
    val thumbnailIndex = cursor.getColumnIndexOrThrow("thumbnail")
    val logoIndex = cursor.getColumnIndexOrThrow("logo")
}
