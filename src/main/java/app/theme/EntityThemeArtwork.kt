/*
 * Supplies a stored theme's icon and wallpapers by decoding the raw image bytes held in its
 * ThemeEntity.
 */
package app.theme

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import themes.store.ThemeEntity
import java.io.ByteArrayInputStream

class EntityThemeArtwork(private val context: Context, private val entity: ThemeEntity) : ThemeArtwork {

    override val icon: Drawable
        get() = decodeDrawable(entity.icon)

    override val landscapeWallpaper: Drawable
        get() = decodeDrawable(entity.landscape)

    override val portraitWallpaper: Drawable
        get() = decodeDrawable(entity.portrait)

    /**
     * Decodes anew on every getter call with nothing cached, so each read allocates a new bitmap.
     */
    private fun decodeDrawable(raw: ByteArray): BitmapDrawable = BitmapDrawable(context.resources, BitmapFactory.decodeStream(ByteArrayInputStream(raw)))

}
