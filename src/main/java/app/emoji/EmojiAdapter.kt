/*
 * Shows emojis in a RecyclerView two per row. Assigning emojis makes its delegate pair consecutive
 * entries and submit them. onCreateViewHolder builds a vertical LinearLayout holding two square,
 * auto-sized TextViews. onBindViewHolder fills those views from a Pair and hides the second one
 * when the pair has no second emoji. Binding depends on child order: index 0 is the first emoji
 * and index 1 the second.
 */
package app.emoji

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.widget.AutoSizeableTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.keyboard.R

class EmojiAdapter(
    val onRetry: () -> Unit,
    val onEmojiClicked: (String) -> Unit,
) : ListAdapter<Pair<String, String?>, EmojiAdapter.EmojiViewHolder>(EmojiDiffCallback()) {

    /**
     * Setting this list pairs it up and submits the pairs; for example, [a, b, c] becomes (a, b)
     * and (c, null).
     */
    var emojis: List<String> by EmojiObservableProperty(this)

    /**
     * Adapts a lambda to Runnable so it can serve as ListAdapter's commit callback.
     */
    class RunnableCallback(private val function: () -> Unit): Runnable{

        override fun run() = function()
    }

    class EmojiViewHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
        val container: View = layout
    }

    // DiffUtil callback; items and contents are compared by equality
    class EmojiDiffCallback : DiffUtil.ItemCallback<Pair<String, String?>>() {
        /**
         * Identity is full equality, so a changed pair counts as a removal plus an insertion,
         * never an in-place update.
         */
        override fun areItemsTheSame(oldItem: Pair<String, String?>, newItem: Pair<String, String?>) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Pair<String, String?>, newItem: Pair<String, String?>) =
            oldItem == newItem
    }

    // --- Adapter methods ---

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {

        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val size = row.context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_size)

        // The cast requires the parent to be a RecyclerView; any other parent throws
        // ClassCastException.
        row.addView(createEmojiView(parent as RecyclerView, size = size))

        // The second view starts GONE with a top margin; binding shows it only when the pair has a
        // second emoji.
        val spacedView = createEmojiView(parent, size = size).apply {
            // The cast holds because createEmojiView always sets MarginLayoutParams.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_spacing)
            layoutParams = params
            visibility = View.GONE
        }

        row.addView(spacedView)

        return EmojiViewHolder(row)
    }

    override fun onBindViewHolder(
        holder: EmojiViewHolder,
        position: Int,
    ) {

        val pair: Pair<String, String?> = getItem(position)

        val clickListener = onEmojiClicked

        val row = (holder.container as? ViewGroup)
            ?: error("unexpected view type")

        // The first label goes to EmojiClickListener together with the callback, while the second
        // view's tap calls the callback directly.
        val firstEmojiView = row.getChildAt(0) as TextView

        val firstLabel = pair.first

        firstEmojiView.text = firstLabel

        (firstEmojiView).setOnClickListener(EmojiClickListener(firstLabel, clickListener))

        val secondEmojiView = row.getChildAt(1) as TextView

        val secondLabel = pair.second

        // This is set on every bind because holders are recycled: a row that showed two emojis
        // must hide its second view when rebound to a pair like (c, null).
        secondEmojiView.isGone =
            secondLabel == null

        if (secondLabel != null) {

            secondEmojiView.text = secondLabel

            (secondEmojiView).setOnClickListener { clickListener(secondLabel) }
        }
    }

    companion object {
        fun createEmojiView(parent: RecyclerView, size: Int) =
            TextView(parent.context).apply {
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.MarginLayoutParams(size, size)
                // getOrNull yields null if loading the font throws, which leaves the default
                // typeface.
                typeface = runCatching { ResourcesCompat.getFont(context, R.font.mocha_vibes_noto_color_emoji_compat) }.getOrNull()
                // On API 27 and above the framework method is called directly; below that,
                // auto-size is set only if the view implements AutoSizeableTextView.
                if (Build.VERSION.SDK_INT >= 27) {
                    setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                } else if (this is AutoSizeableTextView) {
                    (this as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                }
            }
    }
}
