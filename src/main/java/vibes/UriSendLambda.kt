/*
 * Turns a content Uri into a Completable that, once subscribed, runs a SendVibeAction built from
 * the stored sender, type, params and item plus that Uri.
 */
package vibes

import android.net.Uri
import capability.BehaviorParams
import com.qualeren.sdk.Vibe

class UriSendLambda(
    private val sender: VibeSender,
    private val type: Vibe.Type,
    private val params: BehaviorParams,
    private val item: VibeItem,
) : (Uri) -> io.reactivex.Completable {
    override operator fun invoke(value: Uri) = io.reactivex.internal.operators.completable.CompletableFromAction(SendVibeAction(sender, type, params, item, value))
}
