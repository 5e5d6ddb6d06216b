package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import core.framework
import javax.inject.Inject

/**
 * Maps product rows to Product using CompanionAd column positions; products always get rank 0.
 */
internal class ProductSearcher : FtsSearcher<Product, CompanionAd>("i") {

    @Inject
    lateinit var linkFactory: MochaLinkFactory

    /**
     * Fills linkFactory and the inherited injected fields before any search can run.
     */
    init {
        framework.inject(this)
    }

    override fun readColumns(cursor: Cursor): CompanionAd = CompanionAd(cursor)
    override fun toData(cursor: Cursor, columns: CompanionAd): Product {
        return with(columns) {
            Product(
                uid = cursor.getString(uidIndex),
                score = cursor.getDouble(scoreIndex),
                name = cursor.getString(nameIndex),
                description = cursor.getString(descriptionIndex),
                title = cursor.getString(titleIndex),
                image = cursor.getString(imageIndex),
                link = linkFactory.createLink(cursor.getString(linkIndex)),
                brand = cursor.getString(brandNameIndex),
                rank = 0,
                price = cursor.getString(priceIndex),
                currency = cursor.getString(currencyIndex),
                discount = cursor.getString(discountIndex),
                category = cursor.getString(categoryIndex),
            )
        }
    }

    override fun score(data: Product): Double = data.score
}
