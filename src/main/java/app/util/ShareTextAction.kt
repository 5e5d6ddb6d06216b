/*
 * Shares text through an untitled system chooser, with NEW_TASK set so the chooser can start from
 * a non-activity Context.
 */
package app.util

import android.content.Context
import android.content.Intent

internal object ShareTextAction : (Context, String) -> Unit {
    override fun invoke(context: Context, text: String) = context.run {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }.let { Intent.createChooser(it, null) }.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            .let { startActivity(it) }
    }

}
