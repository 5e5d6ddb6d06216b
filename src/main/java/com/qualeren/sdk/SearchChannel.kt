package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A named search channel. Each channel can have its own search config, looked up by [name].
 */
@Keep
data class SearchChannel(val name: String) {
    companion object {
        /** The keyboard's own search. */
        @JvmField
        val defaultChannel = SearchChannel("default")

        /** Vibe (GIF, sticker, wallpaper) searches. */
        @JvmField
        val vibesChannel = SearchChannel("vibes")

        /** Product recommendations of the shop SDK. */
        @JvmField
        val shopSdkChannel = SearchChannel("shop")
    }
}
