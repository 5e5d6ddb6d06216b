/*
 * Maps each row of a product full-text search into a Product for FtsSearcher. Column positions are
 * resolved once through CompanionAd, and the link string is turned into a link by the injected
 * link factory.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import core.framework
import javax.inject.Inject

internal class ProductSearcher : FtsSearcher<Product, CompanionAd>("i") {

    @Inject
    lateinit var linkFactory: MochaLinkFactory

    init {
        framework.inject(this)
    }

    override fun readColumns(cursor: Cursor): CompanionAd = CompanionAd(cursor)
    /**
     * Every field comes from its matching column except rank, which is always 0. score is the bm25
     * value that the query aliases as score.
     */
    override fun toData(cursor: Cursor, columns: CompanionAd): Product {
        return with(columns) {
            // The columns ProductSearcher2's query selects, read as ProductEntity.toProduct reads a row.
            Product(
                uid = cursor.getString(uidIndex),
                score = cursor.getDouble(scoreIndex),
                name = cursor.getString(nameIndex),
                shortName = cursor.getString(shortNameIndex),
                sector = cursor.getString(sectorIndex),
                price = cursor.getString(priceIndex),
                link = linkFactory.createLink(cursor.getString(linkIndex)),
                offerLabel = cursor.getString(offerLabelIndex),
                rootDomain = cursor.getString(rootDomainIndex),
                site = cursor.getString(siteIndex),
                thumbnail = cursor.getString(thumbnailIndex),
                logo = cursor.getString(logoIndex),
                rank = 0,
            )
        }
    }

    /**
     * FtsSearcher reads this score only to log each result.
     */
    override fun score(data: Product): Double = data.score
}
