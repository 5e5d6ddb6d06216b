package content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Drawable loading as the live-score card's binders call it (ContextCompat underneath). */
object ContextDrawables {
    object Loader {
        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
