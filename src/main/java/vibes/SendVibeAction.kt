package vibes

import android.net.Uri
import capabilities.Capability
import com.qualeren.sdk.Vibe
import io.reactivex.Completable
import io.reactivex.functions.Action

/**
 * Sends a downloaded creative (at [uri]) into the editor: the Rx action form of
 * InsertCreativeCallback, which counts the insert, commits or shares the creative and reports a
 * GIF share. An error of the send is thrown from run().
 */
class SendVibeAction(
    private val sender: VibeSender,
    private val type: Vibe.Type,
    private val params: Capability,
    private val item: VibeItem,
    private val uri: Uri,
) : Action {
    override fun run() {
        Completable.create(InsertCreativeCallback(sender, type, params, item, uri)).blockingAwait()
    }
}
