/*
 * Maps one row of a brand full-text search into a Brand for FtsSearcher's search loop. readColumns
 * resolves the column positions in a ThemesModel once per query, and toData then reuses that
 * ThemesModel for every row. The link factory has to be injected in init before any row is mapped,
 * because toData builds each link with it.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.applyDefaultParams
import com.qualeren.sdk.internal.framework.database.splitCommas
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import core.framework
import javax.inject.Inject

internal class BrandSearcher : FtsSearcher<Brand, ThemesModel>("h") {

    @Inject
    lateinit var linkFactory: MochaLinkFactory

    init {
        framework.inject(this)
    }

    override fun readColumns(cursor: Cursor): ThemesModel = ThemesModel(cursor)
    override fun toData(cursor: Cursor, columns: ThemesModel): Brand {
        return with(columns) {
            // The columns BrandSearcher2's query selects, read as BrandEntity.toBrand reads a row.
            Brand(
                id = cursor.getString(uidIndex),
                type = "web",
                score = cursor.getDouble(scoreIndex),
                name = cursor.getString(titleIndex),
                shortName = cursor.getString(shortNameIndex),
                link = linkFactory.createLink(cursor.getString(linkIndex)),
                offerLabel = cursor.getString(offerLabelIndex),
                thumbnails = mutableListOf<String>().apply {
                    // The single image goes first in thumbnails, followed by each comma-separated
                    // icon in order. Any value that applyDefaultParams turns into null is skipped
                    // rather than added.
                    cursor.getString(imageIndex).applyDefaultParams()?.let { add(it) }
                    cursor.getString(iconsIndex).splitCommas()?.forEach { icon -> icon.applyDefaultParams()?.let { add(it) } }
                },
                rank = cursor.getInt(rankIndex),
                site = cursor.getString(siteIndex),
                searchUrl = cursor.getString(searchUrlIndex),
                keywords = cursor.getString(keywordsIndex).splitCommas()?.asList(),
            )
        }
    }

    /**
     * FtsSearcher reads this score only to write each result to the debug log, because ordering is
     * already done in SQL.
     */
    override fun score(data: Brand): Double = data.score
}
