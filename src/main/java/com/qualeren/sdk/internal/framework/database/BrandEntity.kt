/*
 * Holds one stored brand row and turns it into the public Brand model through toBrand. The stored
 * link is passed through the given MochaLinkFactory, and the brand's rank comes from mochaRank.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.applyDefaultParams
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

/**
 * Because some fields are arrays, the generated equals and hashCode compare them by reference. Two
 * rows whose arrays hold equal contents but are separate objects are therefore not equal.
 */
data class BrandEntity(
    @JvmField val id: Int,
    @JvmField val uid: String,
    @JvmField val type: String,
    @JvmField val title: String?,
    @JvmField val shortName: String?,
    @JvmField val link: String?,
    @JvmField val offerLabel: String?,
    @JvmField val description: String?,
    @JvmField val mochaRank: Int,
    @JvmField val rootDomain: String?,
    @JvmField val site: String?,
    @JvmField val thumbnail: String?,
    @JvmField val icons: Array<String>?,
    @JvmField val searchTerms: Array<String>?,
    @JvmField val hashtags: Array<String>?,
    @JvmField val keywords: Array<String>?,
    @JvmField val searchUrl: String?,
    @JvmField val recommendable: Boolean?,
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
            // A null result from applyDefaultParams is skipped, so the list holds only non-null
            // URLs, with the thumbnail first.
            thumbnail.applyDefaultParams()?.let(::add)
            // Icons follow in array order. For example, a thumbnail and two icons yield up to
            // three entries, fewer if any result is null.
            icons?.forEach { icon -> icon.applyDefaultParams()?.let(::add) }
        },
        rank = mochaRank,
        site = site,
        searchUrl = searchUrl,
        keywords = keywords?.toList(),
    )
}
