/*
 * Describes the advert shown above the keyboard, plus a flag for whether it is enabled.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep

@Keep
data class AboveKeyboardAdvert(
    val enabled: Boolean,
    override val name: String?,
    override val type: String?,
    override val refreshRate: Int?
) : NimbusAdvert
