/*
 * Maps a stored product row, with nullable text columns, a rank and a keyword array, to the public
 * Product model.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

data class ProductEntity(
    @JvmField val id: Int,
    @JvmField val uid: String,
    @JvmField val name: String?,
    @JvmField val shortName: String?,
    @JvmField val sector: String?,
    @JvmField val price: String?,
    @JvmField val link: String?,
    @JvmField val offerLabel: String?,
    @JvmField val mochaRank: Int,
    @JvmField val rootDomain: String?,
    @JvmField val site: String?,
    @JvmField val thumbnail: String?,
    @JvmField val logo: String?,
    @JvmField val keywords: Array<String>?,
) {
    /**
     * Copies the columns by name, passes 0.0 as the second argument, and runs the stored link
     * through linkFactory.createLink before it reaches Product. The row's id and keywords are not
     * carried over.
     */
    internal fun toProduct(linkFactory: MochaLinkFactory): Product = Product(
        uid = uid,
        0.0,
        name = name,
        shortName = shortName,
        sector = sector,
        price = price,
        link = linkFactory.createLink(link),
        offerLabel = offerLabel,
        mochaRank = mochaRank,
        rootDomain = rootDomain,
        site = site,
        thumbnail = thumbnail,
        logo = logo,
    )
}
