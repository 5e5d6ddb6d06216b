package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

data class ProductEntity(
    val id: Int,
    val uid: String,
    val name: String?,
    val shortName: String?,
    val sector: String?,
    val price: String?,
    val link: String?,
    val offerLabel: String?,
    val mochaRank: Int,
    val rootDomain: String?,
    val site: String?,
    val thumbnail: String?,
    val logo: String?,
    val keywords: Array<String>?,
) {
    /**
     * Maps a stored row to a Product, with the link rebuilt through linkFactory. The row's id and
     * keywords are not passed on.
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
