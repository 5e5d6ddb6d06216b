/*
 * Builds the active-item background and a faint items colour from the theme store's current
 * attributes, read again on each call.
 */
package di.providers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.themes2.ThemeStoreContract
import com.jalbedor.keyboard.R

class ActiveItemStyles(
    val repo: ThemeStoreContract,
    private val context: Context
) {
    fun activeItemDrawable(): Drawable {
        val activeItemColor = repo.getThemeAttributes().miscElementsColor
        // mutate() keeps the tint on this copy instead of on the resource's shared state. A colour
        // of 0 leaves the drawable's own tint.
        return ContextCompat.getDrawable(context, R.drawable.mocha_kb_abc_active_item_shape)!!.mutate().apply {
            if (activeItemColor != 0) {
                this.setTint(activeItemColor)
            }
        }
    }

    /** The active item's background under the name the section bars use. */
    fun activeBackground(): Drawable = activeItemDrawable()

    // Items colour at 10% of its own opacity.
    fun activeItemColor(): Int {
        val color = repo.getThemeAttributes().abcItemsColor
        // For example, an alpha of 255 becomes 25, because 25.5 is truncated.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 10 * 0.01f).toInt())
    }

}
