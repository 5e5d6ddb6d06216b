/*
 * Fills a RecyclerView with skeleton-loader placeholder views, each sized so that the given number
 * of columns spans the parent's width and each as tall as the parent. The item width is worked out
 * once, from the parent at the first view creation, and is reset on detach so a later attachment
 * measures again.
 */
package vibes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.KeyboardDrawables
import com.qualeren.keyboard.utils.PlaceholderImageView
import kotlin.math.round

class PlaceholderAdapter(private val styles: KeyboardDrawables, private val columns: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PlaceholderViewHolder(view: PlaceholderImageView) : RecyclerView.ViewHolder(view)

    class StylesHolder(val styles: KeyboardDrawables)

    private var itemWidth = 0

    // Placeholders repeat without end
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        itemWidth = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (itemWidth == 0) {
            // Example: a 1080-pixel parent with 4 columns gives 270-pixel items, and a 1000-pixel
            // parent with 3 columns rounds 333.33 to 333.
            itemWidth = round(parent.width.toFloat() / columns).toInt()
        }
        return PlaceholderViewHolder(
            PlaceholderImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(itemWidth, parent.height)
                background = styles.skeletonLoaderDrawable
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { }
}
