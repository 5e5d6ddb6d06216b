/*
 * Holds one product search result or recommendation; rank falls back to mochaRank when not given,
 * and score stays internal to the SDK.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A product returned as a search result or recommendation.
 */
@Keep
data class Product(
    val uid: String,
    @JvmField internal val score: Double,
    val name: String?,
    val shortName: String? = null,
    val sector: String? = null,
    val price: String? = null,
    val link: MochaLink,
    val offerLabel: String? = null,
    val mochaRank: Int = 0,
    val rootDomain: String? = null,
    val site: String? = null,
    val thumbnail: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val title: String? = null,
    val image: String? = null,
    val brand: String? = null,
    val rank: Int = mochaRank,
    val currency: String? = null,
    val discount: String? = null,
    val category: String? = null,
) : SearchResult {
    /**
     * Only an alias: it returns uid, so id and uid never differ.
     */
    val id: String get() = uid

    /**
     * Prints only uid and shortName, keeping the other fields out of logs.
     */
    override fun toString(): String = "Product(id='$uid', shortName=$shortName)"
}
