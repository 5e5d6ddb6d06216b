package vibes

import com.qualeren.sdk.MochaSdk

class GifShareCoroutine(private val item: VibeItem) {
    suspend operator fun invoke() {
        // Reports to the SDK that this item's vibe was shared.
        MochaSdk.Gifs().registerGifShare(item.vibe)
    }
}
