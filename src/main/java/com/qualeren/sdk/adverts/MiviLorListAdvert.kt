package com.qualeren.sdk.adverts

import androidx.annotation.Keep

/**
 * Built with a null refresh rate, so it loads once.
 */
@Keep
class MiviLorListAdvert(
    override val name: String?,
    override val type: String?,
    val placementStart: Int?,
    val placementStep: Int?,
    override val refreshRate: Int?
) : NimbusAdvert
