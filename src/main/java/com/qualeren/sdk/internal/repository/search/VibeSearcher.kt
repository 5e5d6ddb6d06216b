/*
 * Maps each row of a vibe full-text search into a Vibe for FtsSearcher, decoding the creatives
 * column from JSON with the injected Moshi.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Vibe
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import core.framework
import javax.inject.Inject

internal class VibeSearcher : FtsSearcher<Vibe, VibeColumns>("k") {

    init {
        framework.inject(this)
    }

    /**
     * moshi has no initializer, so injecting it in init, which runs before this declaration, still
     * leaves it set.
     */
    @Inject
    lateinit var moshi: Moshi

    override fun readColumns(cursor: Cursor): VibeColumns = VibeColumns(cursor)
    override fun toData(cursor: Cursor, columns: VibeColumns): Vibe {
        with(columns) {
            return Vibe(
                id = cursor.getString(uidIndex),
                type = Vibe.Type.fromString(cursor.getString(typeIndex)),
                createdAt = cursor.getLong(createdAtIndex),
                name = cursor.getString(nameIndex),
                thumbnail = cursor.getString(thumbnailIndex),
                featured = cursor.getInt(featuredIndex) != 0,
                creatives = cursor.getString(creativesIndex)?.let {
                    // A null column and a null JSON result both give an empty list. Malformed JSON
                    // makes Moshi throw, and FtsSearcher's catch reports the error.
                    moshi.adapter<List<Vibe.Creative>>(creativesType).fromJson(it)
                } ?: emptyList(),
                score = cursor.getDouble(scoreIndex),
                rank = cursor.getInt(mochaRankIndex),
            )
        }
    }

    override fun score(data: Vibe): Double = data.score

    companion object {
        /**
         * The List<Vibe.Creative> type is built once and reused for every row's adapter lookup.
         */
        val creativesType = Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)
    }
}
