/*
 * Calls the presenter makes on the picker: preview image, switch state, apply-button state,
 * closing.
 */
package app.theme.picker

import android.graphics.drawable.Drawable
import app.di.providers.ThemeItem

interface ThemeButtonView {

    val isVisible: Boolean

    fun onThemeSelected(themeView: ThemeItem)
    fun setPreview(drawable: Drawable?)
    fun setSwitchChecked(checked: Boolean)
    fun setApplyEnabled(enabled: Boolean)

    fun dismiss()
}
