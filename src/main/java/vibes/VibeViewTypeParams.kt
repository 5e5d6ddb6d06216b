/*
 * Groups a vibe panel's view settings: bottom-right image with optional click handler and
 * visibility, search hint, span count and preview height.
 */
package vibes

import android.graphics.drawable.Drawable
import app.keyboard.ui2.KeyboardViews

data class VibeViewTypeParams(
    val bottomRightImageDrawable: Drawable,
    @JvmField val onBottomRightImageClicked: ((KeyboardViews) -> Unit)?,
    val showBottomRightImage: Boolean,
    val searchHint: Int,
    val spanCountResource: Int,
    val previewContentHeight: Int,
)
