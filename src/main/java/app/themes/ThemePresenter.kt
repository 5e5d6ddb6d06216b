package app.themes

/**
 * What the theme picker dialog asks of its presenter: the apply button, the key-border switch and
 * a tap outside the preview.
 */
interface ThemePresenter {
    fun select()
    fun toggle(isChecked: Boolean)
    fun cancel()
}
