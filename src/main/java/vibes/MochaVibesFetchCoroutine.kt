/*
 * Fetches, as a suspend call, the SDK's vibes of one type within one pack.
 */
package vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

class MochaVibesFetchCoroutine(private val type: Vibe.Type, private val packId: String) {

    suspend operator fun invoke() = MochaSdk.Vibes().vibes(type, packId)
}
