package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.applyDefaultParams
import com.qualeren.sdk.internal.framework.database.splitCommas
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import core.framework
import javax.inject.Inject

/**
 * Maps brand rows to Brand, using ThemesModel for column positions.
 */
internal class BrandSearcher : FtsSearcher<Brand, ThemesModel>("h") {

    @Inject
    lateinit var linkFactory: MochaLinkFactory

    /**
     * Fills linkFactory and the inherited injected fields before any search can run.
     */
    init {
        framework.inject(this)
    }

    override fun readColumns(cursor: Cursor): ThemesModel = ThemesModel(cursor)
    override fun toData(cursor: Cursor, columns: ThemesModel): Brand {
        return with(columns) {
            Brand(
                uid = cursor.getString(uidIndex),
                parent = "web",
                score = cursor.getDouble(scoreIndex),
                name = cursor.getString(nameIndex),
                createdAt = cursor.getString(createdAtIndex),
                link = linkFactory.createLink(cursor.getString(linkIndex)),
                image = cursor.getString(imageIndex),
                categories = mutableListOf<String>()
                    .apply {
                        // The single category column is added first, then each comma-separated
                        // entry. Values that applyDefaultParams turns into null are dropped.
                        val category = applyDefaultParams(cursor.getString(categoryIndex))
                        category?.let { add(it) }

                        cursor.getString(categoriesIndex)?.let {
                            it.split(",").forEach { category ->
                                applyDefaultParams(category)?.let { add(it) }
                            }
                        }
                    },
                rank = cursor.getInt(rankIndex),
                description = cursor.getString(descriptionIndex),
                title = cursor.getString(titleIndex),
                tagIds = cursor.getString(tagIdsIndex).splitCommas()?.asList(),
            )
        }
    }

    override fun score(data: Brand): Double = data.score
}
