/*
 * Carries the list of adverts from one result; the list is non-null.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
class AdvertResults(
    val adverts: List<Advert>
)
