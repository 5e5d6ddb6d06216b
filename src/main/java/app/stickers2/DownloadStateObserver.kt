package app.stickers2

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService

/**
 * Reloads the packs once a sticker pack download has finished.
 */
internal class DownloadStateObserver(
    private val viewModel: StickerPacksListViewModel,
) : (StickerPackDownloadService.DownloadStatus) -> Unit {

    override fun invoke(state: StickerPackDownloadService.DownloadStatus) {
        // Any other status is ignored, so only a finished download triggers a reload.
        if (state is StickerPackDownloadService.DownloadStatus.Downloaded) {
            viewModel.loadPacks()
        }
    }
}
