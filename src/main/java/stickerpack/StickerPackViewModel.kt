/*
 * Builds a StickerPackView by fetching a sticker pack and then its stickers through the SDK. A
 * null id or a missing pack yields null.
 */
package stickerpack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe

class StickerPackViewModel : ViewModel() {

    private suspend fun getPack(packId: String?): Pack? {
        // A null id returns null at once, without any SDK call.
        packId ?: return null
        val vibesRepository = MochaSdk.Vibes()
        return vibesRepository.getPack(Vibe.Type.STICKER, packId)
    }

    private suspend fun getStickerUrls(packId: String): ArrayList<String> {
        val vibesRepository = MochaSdk.Vibes()
        val stickers: List<Vibe> = vibesRepository.getVibes(Vibe.Type.STICKER, packId)
        val stickerUrls = ArrayList<String>()
        stickers.forEach {
            // A sticker without a first creative URL is left out, so the list can be shorter than
            // the number of stickers fetched.
            it.firstCreativeUrl?.let { url ->
                stickerUrls += url
            }
        }
        return stickerUrls
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return StickerPackViewModel() as T
        }
    }

    /**
     * Two fetches run one after the other: the pack supplies its id and name, then the stickers
     * supply the URLs. packId is non-null at this point, because getPack returned a pack.
     */
    suspend fun getPackView(packId: String?): StickerPackView? = getPack(packId)?.run {
        StickerPackView(id, name, getStickerUrls(packId!!))
    }
}
