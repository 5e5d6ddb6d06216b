package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/**
 * Column positions of the brand rows BrandSearcher2's FTS query selects, resolved once per cursor;
 * throws IllegalArgumentException if a column is missing.
 */
internal class ThemesModel(cursor: Cursor) {
    val uidIndex = cursor.getColumnIndexOrThrow("uid")
    val scoreIndex = cursor.getColumnIndexOrThrow("score")
    val titleIndex = cursor.getColumnIndexOrThrow("title")
    val shortNameIndex = cursor.getColumnIndexOrThrow("short_name")
    val linkIndex = cursor.getColumnIndexOrThrow("link")
    val offerLabelIndex = cursor.getColumnIndexOrThrow("offer_label")
    val imageIndex = cursor.getColumnIndexOrThrow("thumbnail")
    val iconsIndex = cursor.getColumnIndexOrThrow("icons")
    val rankIndex = cursor.getColumnIndexOrThrow("mocha_rank")
    val siteIndex = cursor.getColumnIndexOrThrow("site")
    val searchUrlIndex = cursor.getColumnIndexOrThrow("search_url")
    val keywordsIndex = cursor.getColumnIndexOrThrow("keywords")
}
