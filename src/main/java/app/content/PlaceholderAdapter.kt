/*
 * Fills a RecyclerView with placeholder image cells that bind no data. With the default count of
 * Int.MAX_VALUE, the list can keep scrolling indefinitely.
 */
package app.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R
import util.placeholderDrawable

class PlaceholderAdapter(
  private val layoutParams: ViewGroup.LayoutParams? = null,
  private val itemCount: Int = Int.MAX_VALUE
) : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

  class PlaceholderViewHolder(
    image: PlaceholderImageView
  ) : RecyclerView.ViewHolder(image)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
    val context = parent.context
    val image =
      LayoutInflater.from(context)
        .inflate(
          R.layout.main_app_core_placeholder_list_item,
          parent, false
        ) as PlaceholderImageView

    /**
     * When given, these params replace the ones from the inflated layout, which lets a caller size
     * every cell.
     */
    layoutParams?.let {
      image.layoutParams = it
    }
    image.clipToOutline = true
    /**
     * The placeholder is set once here, animated, so onBindViewHolder has nothing left to do.
     */
    image.showPlaceholder(image.context.placeholderDrawable(), true)
    return PlaceholderViewHolder(image)
  }

  override fun getItemCount(): Int = itemCount
  override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) = Unit
}
