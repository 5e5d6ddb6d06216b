/*
 * Common shape of the advert descriptions that AdvertController reads to build requests.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep

@Keep
sealed interface NimbusAdvert {
    val name: String?
    val type: String?
    val refreshRate: Int?
}
