/*
 * Supplies exactly one item: a PlaceholderImageView that fills its parent and shows an animated
 * placeholder color.
 */
package app.feed

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import util.CursorUtil

class ColorPlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ColorHolder(view: PlaceholderImageView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = PlaceholderImageView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The placeholder is set once, when the holder is created, so binding has nothing left to
        // do; the color comes from the parent's context at that time.
        view.showPlaceholder(ColorDrawable(CursorUtil.placeholderColor(parent.context)), animate = true)

        return ColorHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorHolder = holder as ColorHolder
    }
}
