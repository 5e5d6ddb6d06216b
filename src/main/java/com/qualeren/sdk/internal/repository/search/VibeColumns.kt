/*
 * Resolves, once per cursor, the positions of the columns a vibe row needs, so VibeSearcher can
 * read each row by index. getColumnIndexOrThrow throws IllegalArgumentException when a column is
 * absent, and FtsSearcher's catch reports that as a failed query.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

internal class VibeColumns(cursor: Cursor) {
    val uidIndex = cursor.getColumnIndexOrThrow("uid")
    val typeIndex = cursor.getColumnIndexOrThrow("type")
    val createdAtIndex = cursor.getColumnIndexOrThrow("created_at")
    val nameIndex = cursor.getColumnIndexOrThrow("name")
    val thumbnailIndex = cursor.getColumnIndexOrThrow("thumbnail")
    val featuredIndex = cursor.getColumnIndexOrThrow("featured")
    val creativesIndex = cursor.getColumnIndexOrThrow("creatives")
    val keywordsIndex = cursor.getColumnIndexOrThrow("keywords")
    val scoreIndex = cursor.getColumnIndexOrThrow("score")
    val mochaRankIndex = cursor.getColumnIndexOrThrow("mocha_rank")
}
