package com.qualeren.sdk.search.internal

/** Which advert the search widget shows: the Nimbus above-keyboard advert, the AdMob sponsored link, or none. */
internal enum class AdvertDisplay {
    NIMBUS,
    ADMOB,
    NONE,
}
