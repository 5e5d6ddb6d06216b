package vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

/** Records that [vibe] was sent from the keyboard: it becomes the newest of its type's recents. */
fun MochaSdk.recordContentUsed(vibe: Vibe) {
    if (vibe.type.isGif()) Gifs().addRecentGif(vibe.id) else Vibes().addRecentVibe(vibe.id)
}
