package vibes

import com.qualeren.sdk.MochaSdk
import kotlinx.coroutines.launch

class GifShareCoroutine(private val item: VibeItem) {
    suspend operator fun invoke() {
        // Reports to the SDK that this item's vibe was shared.
        MochaSdk.Gifs().registerGifShare(item.vibe)
    }

    companion object {
        /** Reports the share of [item] from [scope], without waiting for it (the insert callback's form). */
        @JvmStatic
        fun launchIn(scope: kotlinx.coroutines.CoroutineScope, item: VibeItem) {
            scope.launch { GifShareCoroutine(item)() }
        }
    }
}
