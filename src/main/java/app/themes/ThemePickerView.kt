package app.themes

import android.graphics.drawable.Drawable

/**
 * View side of the theme picker, driven by the presenter.
 */
interface ThemePickerView {
    var isBorderSwitched: Boolean
    fun close()
    fun setPreviewDrawable(drawable: Drawable)
    fun setButtonEnabled(isEnabled: Boolean)

    /** The border switch's listener's name for setPreviewDrawable. */
    fun showPreview(drawable: Drawable) = setPreviewDrawable(drawable)
}
