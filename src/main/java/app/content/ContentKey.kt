/*
 * Identifies content to open: a theme target, given by theme id or by wallpaper, or a sticker
 * pack. Every key and target is Serializable and overrides toString with a short label.
 */
package app.content

import java.io.Serializable

sealed class ContentKey : Serializable {
  data class ThemesKey(val target: ThemeTarget) : ContentKey() {
    sealed class ThemeTarget : Serializable {
      data class ThemeIdTarget(val themeId: String?) : ThemeTarget() {
        override fun toString(): String = "Themes(themeId=$themeId)"
      }
      class WallpaperTarget : ThemeTarget() {
        val wallpaperId: String? = null

        /**
         * Equality and hash depend only on wallpaperId; a null id hashes to 0, which keeps
         * hashCode consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is WallpaperTarget) return false
          return wallpaperId == other.wallpaperId
        }

        override fun hashCode(): Int = wallpaperId?.hashCode() ?: 0

        override fun toString(): String = "Wallpapers(wallpaperId=$wallpaperId)"
      }
    }
    /**
     * Nests the target's own label, for example "Themes(type=Themes(themeId=abc))".
     */
    override fun toString(): String = "Themes(type=$target)"
  }

  data class StickersKey(val packId: String) : ContentKey() {
    override fun toString(): String = "Stickers(packId=$packId)"
  }
}
