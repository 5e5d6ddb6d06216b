/*
 * Callback the presenter uses to tell its view that wallpapers are ready to show.
 */
package themes

interface ThemesView {
    fun showThemes()
}
