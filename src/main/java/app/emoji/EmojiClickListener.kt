package app.emoji

import android.view.View

/** A tap on an emoji of the content preview: the emoji goes to the panel's click handler. */
class EmojiClickListener(
    private val emoji: String,
    private val onEmojiClicked: (String) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) = onEmojiClicked(emoji)
}
