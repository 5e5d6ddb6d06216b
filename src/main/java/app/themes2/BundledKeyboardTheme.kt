/*
 * A keyboard theme identified by id, with optional resolved attributes.
 */
package app.themes2

class BundledKeyboardTheme(
    override val id: String,
    val attributes: ThemeAttributes?,
) : KeyboardTheme2()
