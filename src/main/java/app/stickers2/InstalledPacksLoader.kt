/*
 * Builds a StickerPack for every installed sticker pack and hands the whole list to the view
 * model's onPacksChanged callback.
 */
package app.stickers2

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

internal class InstalledPacksLoader(
    private val outerViewModel: StickerPacksListViewModel,
) {

    suspend fun load() {
        val installedPacksId = MochaSdk.Vibes().getPacks(Vibe.Type.STICKER)
        // Makes one getVibes call per pack.
        val packs = installedPacksId.map { packMetadata ->
            val vibes = MochaSdk.Vibes().getVibes(
                type = Vibe.Type.STICKER,
                label = packMetadata.id,
            )
            StickerPack(
                id = packMetadata.id,
                name = packMetadata.name,
                thumbnailUrls = vibes.take(5).mapNotNull { it.firstCreativeUrl },
                vibeCount = vibes.size,
            )
        }
        // When onPacksChanged is null, the loaded packs are discarded.
        outerViewModel.onPacksChanged?.invoke(packs)
    }
}
