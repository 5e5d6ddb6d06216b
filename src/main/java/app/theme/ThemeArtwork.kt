/*
 * The three drawables each theme source supplies: two wallpapers and an icon.
 */
package app.theme

import android.graphics.drawable.Drawable

interface ThemeArtwork {

    val portraitWallpaper: Drawable

    val landscapeWallpaper: Drawable

    val icon: Drawable

}
