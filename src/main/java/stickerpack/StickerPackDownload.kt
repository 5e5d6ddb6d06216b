package stickerpack

import android.content.Context
import android.content.Intent
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService

/**
 * Sends [StickerPackDownloadService] its Download action for the packs [ids] (the "action" and
 * "ids" extras its onStartCommand reads); it reports progress by broadcast and toast.
 */
internal fun Context.downloadStickerPack(vararg ids: String) {
    startService(
        Intent(this, StickerPackDownloadService::class.java)
            .putExtra("action", StickerPackDownloadService.Action.Download)
            .putExtra("ids", arrayOf(*ids))
    )
}
