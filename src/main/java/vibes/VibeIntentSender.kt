/*
 * Shares a file Uri with one named app by starting an ACTION_SEND activity, setting the new-task
 * flag that Android needs when the context is not an Activity.
 */
package vibes

import android.content.Context
import android.content.Intent
import android.net.Uri

class VibeIntentSender(val context: Context) {
    @Suppress("SameParameterValue")
    fun shareVibe(uri: Uri, packageName: String, mimeType: String) {
        context.startActivity(Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setPackage(packageName)
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
        })
    }
}
