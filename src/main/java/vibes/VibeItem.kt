/*
 * Models vibe list entries as a sealed interface with two kinds: a media entry with thumbnail,
 * aspect ratio and preview creative, and an ad entry wrapping a native custom-format ad slot and
 * its GIF data. Both expose the vibe, a chosen creative, an index and a description.
 */
package vibes

import com.qualeren.sdk.Vibe

sealed interface VibeItem {
    val vibe: Vibe
    val description: String
    val format: Vibe.Creative
    val index: Int

    data class MediaView(
        val thumbnailUrl: String?,
        val widthHeightRatio: Float,
        override val vibe: Vibe,
        override val format: Vibe.Creative,
        override val index: Int,
        val previewFormat: Vibe.Creative
    ): VibeItem {
        /**
         * Computed on each read from the vibe's type rather than stored, so it takes no part in
         * the data class's equality.
         */
        override val description: String
            get() = vibe.type.toString()

        override fun toString(): String =
            "MediaView(thumbnailUrl=$thumbnailUrl, widthHeightRatio=$widthHeightRatio, vibe=$vibe, format=$format, index=$index, previewFormat=$previewFormat)"
    }

    class AdView(
        val data: GifAdData,
        override val vibe: Vibe,
        override val format: Vibe.Creative,
        val adSlot: com.google.android.gms.ads.nativead.NativeCustomFormatAd
    ): VibeItem {

        data class GifAdData(
            val width: Int,
            val height: Int,
            val url: String,
            val id: String,
        ) {
            override fun toString(): String = "GifAd(width=$width, height=$height, url=$url, id=$id)"
        }

        /**
         * Ads have no list position; -1 is the same for every ad, so it never tells two ads apart
         * in equals or hashCode.
         */
        override val index: Int = -1

        override val description: String
            get() = "gifad"

        // The ad slot takes no part in equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdView) return false
            return data == other.data && vibe == other.vibe && format == other.format && index == other.index
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + vibe.hashCode()
            result = 31 * result + format.hashCode()
            return 31 * result + index
        }

        override fun toString(): String = "AdView(data=$data, vibe=$vibe, format=$format, index=$index)"
    }
}
