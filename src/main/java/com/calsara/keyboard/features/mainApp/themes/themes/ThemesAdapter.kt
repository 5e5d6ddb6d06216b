/*
 * Turns ThemeListItem rows into grid cells of three view types: 0 for titles, 1 for placeholders
 * and 2 for theme tiles. onCreateViewHolder inflates a layout for each type and onBindViewHolder
 * fills it in. Downloadable themes load their icon with the shared placeholder drawable, bundled
 * themes render a preview, and each tile gets a click listener built from its index among tiles.
 * The caller replaces items as a whole and dispatches the change notifications itself, which the
 * fragment does through DiffUtil.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ThemeItemBinding as MainAppThemesItemThemeBinding
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeHeaderItem as ThemesTitleView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R
import app.themes2.BundledKeyboardTheme
import app.themes2.DownloadableKeyboardTheme
import util.CursorUtil

class ThemesAdapter(
  context: Context,
  val onThemeClick: (ThemeView, Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>()
{
  /**
   * Built once per adapter and shared by all placeholder rows and by loadImage calls for
   * downloadable icons.
   */
  private val placeholderDrawable = CursorUtil.placeholderDrawable(context)
  var items = emptyList<ThemeListItem>()
    set (value) {
      field = value
    }

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int): Int {
    // These numbers must match the cases in onBindViewHolder and onCreateViewHolder, and the
    // fragment's span lookup and spacing treat 0 as a full-width title row.
    return when (items[position]) {
      is ThemesTitleView -> 0
      is ThemePlaceholderView -> 1
      is ThemeView -> 2
      else -> throw(IllegalArgumentException())
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    when (getItemViewType(position)) {
      0 -> {
        holder as TitleViewHolder
        item as ThemesTitleView
        (holder.itemView as TextView).setText(item.titleResId)
      }
      1 -> {
        holder as PlaceholderViewHolder
        item as ThemePlaceholderView
        holder.imageView.showPlaceholder(placeholderDrawable, item.animating)
      }
      2 -> {
        holder as ThemeViewHolder
        item as ThemeView
        holder.binding.apply {
          val imageView = placeholderImage

          item.theme.let { theme ->
            when (theme) {
              is DownloadableKeyboardTheme -> imageView.loadImage(
                placeholderDrawable,
                theme.icon,
                ImageView.ScaleType.CENTER_INSIDE)
              is BundledKeyboardTheme -> {
                theme.attributes.prepare()
                imageView.showImage(
                  theme.attributes.previewImage(),
                  ImageView.ScaleType.CENTER_INSIDE)
              }
            }
          }
          // ThemeView is a BaseObservable, so later state changes reach the bound layout without a
          // rebind.
          setTheme(item)

          // position among the theme items only
          val index = items
            .subList(0, position)
            .filterIndexed { i, _ -> getItemViewType(i) == 2 }
            .size
          // Example: for rows [title, theme, theme, title, theme], the tile at position 4 counts
          // two theme rows before it and gets index 2. The count is redone on every bind.
          root.setOnClickListener(ItemClickListener(this, this@ThemesAdapter, index))
        }
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      0 -> TitleViewHolder(inflater.inflate(
        R.layout.main_app_themes_item_title,
        parent,
        false))
      // The placeholder layout must contain a PlaceholderImageView with id image, or the !!
      // throws, and that image view becomes the holder's root.
      1 -> PlaceholderViewHolder((inflater.inflate(
        R.layout.main_app_themes_item_placeholder,
        parent,
        false)
        .findViewById<PlaceholderImageView>(R.id.image)!!)
        .apply {
          // Clipping to the outline of the preview shape background gives the content that shape,
          // and tile roots below get the same treatment.
          clipToOutline = true
          background = ContextCompat.getDrawable(context, R.drawable.main_app_themes_preview_shape)
        })
      2 -> ThemeViewHolder(
        MainAppThemesItemThemeBinding.inflate(
          inflater,
          parent,
          false).apply {
          root.apply {
            clipToOutline = true
            background = ContextCompat.getDrawable(context, R.drawable.main_app_themes_preview_shape)
          }
        })
      else -> throw(IllegalArgumentException())
    }
  }

  inner class ThemeViewHolder(
    val binding: MainAppThemesItemThemeBinding
  ) : ViewHolder(binding.root)

  private class TitleViewHolder(
    view: View
  ) : ViewHolder(view)

  private class PlaceholderViewHolder(
    val imageView: PlaceholderImageView
  ) : ViewHolder(imageView)
}
