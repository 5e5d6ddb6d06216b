package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.applyDefaultParams
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

data class BrandEntity(
    val id: Int,
    val uid: String,
    val type: String,
    val title: String?,
    val shortName: String?,
    val link: String?,
    val offerLabel: String?,
    val description: String?,
    val mochaRank: Int,
    val rootDomain: String?,
    val site: String?,
    val thumbnail: String?,
    val icons: Array<String>?,
    val searchTerms: Array<String>?,
    val hashtags: Array<String>?,
    val keywords: Array<String>?,
    val searchUrl: String?,
    val recommendable: Boolean?,
) {
    /**
     * Only some columns reach Brand. description, rootDomain, searchTerms, hashtags and
     * recommendable are dropped, and thumbnail and icons are folded into thumbnails.
     */
    internal fun toBrand(linkFactory: MochaLinkFactory): Brand = Brand(
        id = uid,
        type = type,
        0.0,
        name = title,
        shortName = shortName,
        link = linkFactory.createLink(link),
        offerLabel = offerLabel,
        thumbnails = mutableListOf<String>().apply {
            // The thumbnail goes in first, so it always precedes any icons. It is skipped when
            // applyDefaultParams returns null.
            thumbnail.applyDefaultParams()?.let(::add)
            // Icons keep their stored order. A null icons array adds nothing.
            icons?.forEach { icon -> icon.applyDefaultParams()?.let(::add) }
        },
        rank = mochaRank,
        site = site,
        searchUrl = searchUrl,
        keywords = keywords?.toList(),
    )
}
