/*
 * Fills a RecyclerView with square placeholder cells. Each holder keeps the layout's inner
 * PlaceholderImageView, and every bind shows the same drawable on it, with animation. The drawable
 * is built once from the constructor's context and shared by all cells. The item count is fixed at
 * Int.MAX_VALUE.
 */
package app.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R
import util.placeholderDrawable

class SquarePlaceholderAdapter(
  context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  class SquarePlaceholderViewHolder(
    view: View,
    val image: PlaceholderImageView
  ) : RecyclerView.ViewHolder(view)

  private val itemCount: Int = Int.MAX_VALUE
  private val placeholderImage = context.placeholderDrawable()
  private val animate: Boolean = true

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val context = parent.context
    val view =
      LayoutInflater.from(context)
        .inflate(
          R.layout.main_app_core_square_placeholder_list_item, parent, false
        )

    // Throws if the layout has no R.id.placeholder view or if that view is another type.
    val image = view.findViewById<View>(R.id.placeholder) as PlaceholderImageView
    return SquarePlaceholderViewHolder(
      view = view,
      image = image
    )
  }

  override fun getItemCount(): Int = itemCount

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // This cast holds because onCreateViewHolder only ever creates SquarePlaceholderViewHolder.
    holder as SquarePlaceholderViewHolder
    // Rebinds of recycled holders call showPlaceholder again with the same shared drawable.
    holder.image.showPlaceholder(placeholderImage, animate)
  }
}
