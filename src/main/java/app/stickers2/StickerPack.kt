package app.stickers2

import android.graphics.drawable.ShapeDrawable
import androidx.databinding.BaseObservable

class StickerPack(
    val id: String, val name: String, stickerPaths: ArrayList<String>,
    val stickerCount: Int,
) : BaseObservable() {
    val stickerPaths: List<String> = stickerPaths

    /** A pack as the installed-packs loader builds it: its first stickers' urls and how many it holds. */
    constructor(id: String, name: String, thumbnailUrls: List<String>, vibeCount: Int) :
        this(id, name, ArrayList(thumbnailUrls), vibeCount)

    init {
        ShapeDrawable()
    }

    /**
     * Equality and hashCode both use only id, so packs with the same id match even when name or
     * stickers differ.
     */
    override fun equals(other: Any?): Boolean = other is StickerPack && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
