/*
 * Models one search result of kind gif, sticker or wallpaper, with optional creatives and a
 * ranking score. Two values are computed lazily on first access and then cached: the URL of the
 * first non-featured creative, and an analytics ID taken from the result ID. Type turns into
 * lowercase strings and back, and rejects unknown names.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
data class Vibe(
    val id: String,
    val type: Type,
    val createdAt: Long,
    val name: String?,
    val thumbnail: String?,
    val featured: Boolean?,
    val creatives: List<Creative>?,
    @JvmField internal val score: Double,
    val rank: Int,
) : SearchResult {
    // URL of the first creative that is not the featured image
    val firstCreativeUrl by lazy {
        // Null when creatives is null, empty or holds only featured images; the literal matches
        // FEATURED_IMAGE.
        creatives?.firstOrNull { it.type != "featured_image" }?.url
    }

    val analyticsID by lazy {
        // For "abc/123" this gives "abc"; an ID without a slash is returned whole, since split
        // always yields at least one element.
        this.id.split("/").first()
    }

    override fun toString(): String = "Vibe(type=$type, name=$name)"

    @Keep
    enum class Type {
        GIF, STICKER, WALLPAPER;

        fun isGif() = this == GIF

        override fun toString(): String {
            // These strings are the exact inverse of fromString, so a round trip returns the same
            // constant.
            return when(this) {
                GIF -> "gif"
                STICKER -> "sticker"
                WALLPAPER -> "wallpaper"
            }
        }

        companion object {
            fun fromString(name: String?): Type {
                // Matching is case-sensitive, so "GIF" or a null name throws instead of mapping.
                return when(name) {
                    "gif" -> GIF
                    "sticker" -> STICKER
                    "wallpaper" -> WALLPAPER
                    else -> throw IllegalArgumentException("Unknown vibe type: $name")
                }
            }
        }
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class Creative(
        val url: String,
        val type: String,
        val width: Int,
        val height: Int,
    )

    companion object {
        const val TYPE_GIF = "gif"
        const val TYPE_STICKER = "sticker"
        const val TYPE_WALLPAPER = "wallpaper"
        const val FEATURED_IMAGE = "featured_image"
    }
}
