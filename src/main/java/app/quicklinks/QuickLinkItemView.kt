/*
 * Builds a quick-link cell in code: an icon above a one-line label, centered horizontally. Icon
 * size, label margin and text size come from dimension resources. The cell width is fixed at 40
 * dp, converted to px, and its height wraps.
 */
package app.quicklinks

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualeren.sdk.internal.dpToPx
import com.jalbedor.keyboard.R

private const val IMAGE_SIZE_DP = 40

internal class QuickLinkItemView(context: Context) : LinearLayout(context, null, 0) {

  /**
   * A square icon; the adapter reads this width and height as the requested thumbnail size.
   */
  val image = ImageView(context).apply {
    val size = context.resources.getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_icon_size)
    layoutParams = LinearLayout.LayoutParams(size, size)
  }

  val label = TextView(context).apply {
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      val spacing = context.resources.getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_label_top_margin)
      // Only the top margin changes; the other margins keep the values of the new params.
      setMargins(leftMargin, spacing, rightMargin, bottomMargin)
    }
    // Pixel units are used because getDimensionPixelSize has already converted the dimension;
    // using sp here would scale it a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_label_text_size).toFloat())
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
  }

  /**
   * Runs after the property initializers, so image and label already exist when they are added.
   */
  init {
    orientation = VERTICAL
    setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
    // A label wider than this fixed width is cut to one line with an ellipsis at the end.
    layoutParams = LinearLayout.LayoutParams(IMAGE_SIZE_DP.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
    addView(image)
    addView(label)
  }
}
