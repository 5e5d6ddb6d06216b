/*
 * Wraps one emoji TextView for a RecyclerView and builds its pulse animator once, at construction.
 * The click listener reads the view's text when the tap happens, so it passes whichever emoji was
 * bound last.
 */
package app.emoji

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.EmojiClickAnimator

class AnimatedEmojiViewHolder(
	binding: AppCompatTextView,
	onEmojiClickedAnimator: EmojiClickAnimator,
	onEmojiClicked: (String) -> Unit,
) : RecyclerView.ViewHolder(binding) {

	val emoji: TextView = binding

	/** The emoji's view (the adapter's name). */
	val emojiView: TextView get() = emoji

	val clickAnimator: ValueAnimator = onEmojiClickedAnimator.createPulseAnimator(binding)

	init {
		binding.setOnClickListener { onEmojiClicked(emoji.text.toString()) }
	}
}
