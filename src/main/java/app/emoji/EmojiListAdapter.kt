/*
 * Shows a list of emoji strings in text views built in code, each wrapped in an
 * AnimatedEmojiViewHolder that gets the click animator and the click callback. DiffUtil compares
 * items only by string equality, so a changed emoji counts as a removal plus an insertion. Binding
 * writes the emoji into both the view's tag and its text, and recycling ends any click animation
 * still running.
 */
package app.emoji

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.AnimationsKt
import app.util.AppLog
import com.jalbedor.keyboard.R

class EmojiListAdapter(
    private val onEmojiClickedAnimator: AnimationsKt,
    private val onEmojiClick: ((emoji: String) -> Unit),
) : ListAdapter<String, RecyclerView.ViewHolder>(EmojiDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val emoji = getItem(position)
        // The cast holds because onCreateViewHolder only ever builds AnimatedEmojiViewHolder; any
        // other holder type would throw ClassCastException here.
        val view = (holder as AnimatedEmojiViewHolder).emojiView

        // The tag keeps the bound emoji on the view, so anything that reads the tag gets the emoji
        // shown now, not the one first bound.
        view.tag = emoji
        view.text = emoji
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppCompatTextView(parent.context, null).apply {
            gravity = Gravity.BOTTOM

            // If the emoji font fails to load, the error is reported and a null typeface keeps the
            // default font, so the view is still created.
            typeface = try {
                androidx.core.content.res.ResourcesCompat.getFont(context, R.font.mocha_vibes_noto_color_emoji_compat)
            } catch (error: Throwable) {
                AppLog.logger.reportError(error)
                null // use default font
            }

            // getDimension gives pixels and dividing by density turns them back into dp for
            // COMPLEX_UNIT_DIP; e.g. 96 px at density 3 gives 32 dp, drawn as 96 px again.
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                resources.getDimension(R.dimen.mocha_vibes_emoji_item_size) / resources.displayMetrics.density
            )

            setTextColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.background_dark))
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            isClickable = true
        }.let { view ->
            AnimatedEmojiViewHolder(view, onEmojiClickedAnimator, onEmojiClick)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as AnimatedEmojiViewHolder
        // end() is called only while the animator reports running, so a reused view does not start
        // its new emoji mid-animation.
        holder.clickAnimator.takeIf { it.isRunning }?.end()
    }

    /**
     * The emoji string is both the identity and the content, so two equal strings are treated as
     * the same unchanged item.
     */
    private class EmojiDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class EmojiClickHolder(val onEmojiClickedAnimator: AnimationsKt) {
        /** The animator of the tapped emoji (the grid's name). */
        val animator: AnimationsKt get() = onEmojiClickedAnimator

    }
}
