/*
 * Turns the theme's keyboard background colour into a plain colour drawable, keeping its RGB and
 * dropping whatever alpha it had.
 */
package di.providers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.themes2.ThemeStoreContract

class BackgroundStyles(
    private val repo: ThemeStoreContract,
) {

    // The keyboard background colour, forced fully opaque.
    fun backgroundDrawable(): ColorDrawable {
        val color = repo.getThemeAttributes().keyboardBackgroundColor
        return ColorDrawable(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)))
    }
}
