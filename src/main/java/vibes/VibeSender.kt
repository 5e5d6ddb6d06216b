/*
 * Delivers a local creative file to the focused text field: sendCreative tries the editor's
 * commitContent path when asked to and falls back to an ACTION_SEND intent aimed at the field's
 * own app.
 */
package vibes

import analytics.AnalyticsTracker
import android.net.Uri
import android.view.inputmethod.EditorInfo
import app.keyboard.ui2.KeyboardEditor
import com.qualeren.sdk.Vibe
import java.io.File
import kotlinx.coroutines.CoroutineScope

class VibeSender(
    val editor: KeyboardEditor,
    val intentVibesSender: VibeIntentSender,
    val downloadVibe: ContextHolder,
    @JvmField val keyboardAnalytics: AnalyticsTracker,
    @JvmField val mainScope: CoroutineScope
) {

    companion object {
        @JvmStatic
        fun sendCreative(
            sender: VibeSender,
            ensureHasPermission: Boolean,
            uri: Uri,
            creative: Vibe.Creative
        ) {
            val editor = sender.editor
            try {
                if (ensureHasPermission) {
                    val isWhatsApp = editor.currentEditorInfo()?.packageName == "com.whatsapp"
                    // In WhatsApp, content is committed only when the field has no enter action
                    val hasNoEnterAction = !isWhatsApp ||
                        editor.currentEditorInfo()?.imeOptions?.and(EditorInfo.IME_FLAG_NO_ENTER_ACTION) == EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    if (hasNoEnterAction) {
                        // WhatsApp gets WebP creatives under its own sticker MIME type; every
                        // other app, and every other format, gets the creative's own type.
                        val mimeType = if (editor.currentEditorInfo()?.packageName == "com.whatsapp" &&
                            creative.type == "image/webp"
                        ) {
                            "image/webp.wasticker"
                        } else {
                            creative.type
                        }
                        editor.commitContent(
                            uri,
                            mimeType,
                            Uri.parse(creative.url)
                        )
                        return
                    }
                }
                // Reached when permission checking is off or WhatsApp's field has an enter action;
                // with no known package nothing is sent.
                editor.currentEditorInfo()?.packageName?.let {
                    sender.intentVibesSender.shareVibe(uri, it, creative.type)
                }
            } finally {
                // The finally block deletes even after a successful commit or share, so the Uri
                // must point at a file the caller no longer needs.
                uri.path?.let { File(it) }?.delete()
            }
        }
    }
}
