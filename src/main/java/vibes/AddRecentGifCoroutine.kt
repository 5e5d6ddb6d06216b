/*
 * Marks the item's vibe as recently used: GIF types go to the recent-GIF list, all others to
 * recent vibes.
 */
package vibes

import com.qualeren.sdk.MochaSdk

class AddRecentGifCoroutine(private val item: VibeItem) {
    suspend operator fun invoke() {
        item.run {
            if (vibe.type.isGif()) {
                MochaSdk.Gifs().addRecentGif(vibe.id)
            } else {
                MochaSdk.Vibes().addRecentVibe(vibe.id)
            }
        }
    }
}
