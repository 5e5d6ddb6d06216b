/*
 * Hands the sticker vibe type to a new Vibes object, suspending.
 */
package contentsync

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchStickerVibes() = MochaSdk.Vibes().a(Vibe.Type.STICKER)
