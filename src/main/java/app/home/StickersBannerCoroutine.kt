/*
 * Fetches sticker packs and turns the first pack whose featured image is neither null nor blank
 * into a stickers banner carrying that image and the pack id, or returns null when no pack
 * qualifies.
 */
package app.home

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.featuredImageUrl
import kotlinx.coroutines.runBlocking

// Blocks the calling thread until the sticker packs are loaded.
fun loadStickersBanner() : Repository.Banner.Stickers? = runBlocking {
    val vibesApi = MochaSdk.Vibes()
    val vibes = vibesApi.getPacks(
        type = Vibe.Type.STICKER
    )
    val sticker = vibes.firstOrNull(){ !it.featuredImageUrl.isNullOrBlank() }
    sticker?.let { Repository.Banner.Stickers(
        imageUrl = it.featuredImageUrl ?: "",
        packId = it.id
    ) }
}
