package app.theme.picker

import android.graphics.drawable.Drawable
import com.qualeren.keyboard.framework.themes.KeyboardTheme

/**
 * Implementations read the theme in most calls, so setTheme must come before attach.
 */
interface ThemeButtonPresenter {

    fun attach(view: ThemeButtonView)
    fun detach()

    fun getBackground(): Drawable
    fun setTheme(theme: KeyboardTheme)
    fun apply()

    /** The picker's apply button, as the merged click listener names it (ToolbarActionClickListener). */
    fun onButtonClicked() = apply()

    fun areBordersVisible(): Boolean

    fun setBordersVisible(visible: Boolean)
}
