/*
 * Holds one advert; id is required, while image, its size, link and title may be null.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class Advert(
    val image: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val link: String?,
    @JvmField internal val id: String,
    @JvmField internal val title: String?,
)
