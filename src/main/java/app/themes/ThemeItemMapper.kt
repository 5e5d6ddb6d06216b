/*
 * Identity function over bundled keyboard themes, returning each theme unchanged.
 */
package app.themes

import app.themes2.BundledKeyboardTheme

object ThemeItemMapper : (BundledKeyboardTheme) -> BundledKeyboardTheme {

    override fun invoke(it: BundledKeyboardTheme) = it
}
