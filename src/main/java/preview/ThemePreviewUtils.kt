package preview

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

/** Theme preview pictures with rounded corners. */
object ThemePreviewUtils {

    /**
     * The drawable [resId] with corners of [cornerRadius] px: a bitmap resource is rounded, any
     * other drawable is returned as it is.
     */
    fun createPreview(cornerRadius: Float, resId: Int, resources: Resources): Drawable {
        val bitmap = BitmapFactory.decodeResource(resources, resId)
            ?: return ResourcesCompat.getDrawable(resources, resId, null)!!
        return RoundedBitmapDrawableFactory.create(resources, bitmap).apply { this.cornerRadius = cornerRadius }
    }
}
