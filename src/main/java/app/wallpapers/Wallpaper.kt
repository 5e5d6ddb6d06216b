/*
 * Holds a wallpaper's id, the thumbnail the grid loads and the url opened on click.
 */
package app.wallpapers

data class Wallpaper(
    val id: String,
    val thumbnail: String,
    val url: String
)
