/*
 * Loads drawable resources and tints each one, either with a single colour or with a
 * state-dependent colour list.
 */
package di.providers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class DrawableFactory(
    private val context: Context,
    private val styles: KeyStyles
) {
    fun getTintedDrawable(@DrawableRes id: Int, tint: Int): Drawable {
        // mutate() confines the tint to this copy. A tint of 0 skips tinting, so the drawable
        // keeps its own colours rather than turning transparent.
        return ContextCompat.getDrawable(context, id)!!.mutate().apply {
            if (tint != 0) {
                this.setTint(tint)
            }
        }
    }

    fun getTintListDrawable(@DrawableRes id: Int, tintList: ColorStateList): Drawable {
        return ContextCompat.getDrawable(context, id)!!.mutate().apply {
            this.setTintList(tintList)
        }
    }
}
