/*
 * Holds one brand search result; id, type, score, rank and link are required, and the other fields
 * may be null.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class Brand(
    val id: String,
    @JvmField internal val type: String,
    @JvmField internal val score: Double,
    val name: String?,
    val shortName: String?,
    val link: MochaLink,
    val offerLabel: String?,
    val thumbnails: Collection<String>?,
    @JvmField internal val rank: Int,
    val site: String?,
    @JvmField internal val searchUrl: String?,
    @JvmField internal val keywords: Collection<String>?,
) : SearchResult {
    /**
     * Prints only id and shortName, which keeps the link and collections out of the string.
     */
    override fun toString(): String = "Brand(id='$id', shortName=$shortName)"
}
