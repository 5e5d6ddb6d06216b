package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A link shown in the quick links row of the search widget (one of its list rows, so a SearchResult).
 */
@Keep
data class QuickLink(
    val uid: String,
    val title: String?,
    val link: MochaLink,
    val thumbnail: String? = null,
    val androidPackageName: String? = null,
    val fallbackUrl: String? = null,
    val sectorName: String? = null,
    val sectorLink: String? = null,
) : SearchResult {
    /** A quick link made from a product: its logo is the thumbnail. */
    constructor(
        id: String,
        title: String?,
        link: MochaLink,
        sectorName: String?,
        sectorLink: String?,
        imageUrl: String?,
    ) : this(id, title, link, imageUrl, null, null, sectorName, sectorLink)

    /** The app that opens [link], if installed. */
    val packageName: String? get() = androidPackageName
}
