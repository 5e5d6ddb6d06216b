/*
 * Builds theme-based drawables, reading theme attributes from the store on every access of theme.
 * createSkeletonDrawable loads the skeleton loader shape and tints it with the keyboard text color
 * at a tenth of its alpha.
 */
package app.mivilor

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import di.providers.BackgroundStyles
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import com.jalbedor.keyboard.R

class MiviLorStyles(
    val context: Context,
    val repo: ThemeStoreContract,
    val keyboardBackgroundStyles: BackgroundStyles,
) {

  fun createSkeletonDrawable(): Drawable {
    val keyboardTextColor = theme.keyboardTextColor
    // Scales the alpha to 10 percent and truncates it. For example, alpha 255 gives 25.5 and then
    // 25. The tint is skipped only when the result is exactly Color.TRANSPARENT.
    val keyboardSkeletonLoaderColorAlpha = (
        Color.alpha(keyboardTextColor) * 10 * 0.01F
        ).toInt()
    val keyboardSkeletonLoaderColor = ColorUtils.setAlphaComponent(
        keyboardTextColor,
        keyboardSkeletonLoaderColorAlpha,
    )
    val skeletonShape = ContextCompat.getDrawable(
        context,
        R.drawable.mocha_kb_error_bar_skeleton_loader_shape,
    )!!
    skeletonShape.apply { keyboardSkeletonLoaderColor.takeIf { it != Color.TRANSPARENT }?.let { setTint(it) } }
    return skeletonShape
  }

  val theme: ThemeAttributes
    get() = repo.getThemeAttributes()
}
