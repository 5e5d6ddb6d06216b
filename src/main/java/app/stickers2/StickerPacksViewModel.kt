/*
 * Loads the installed packs for the packs screen in the view model scope. It reloads when started,
 * on each download status update, and on sticker events while stopped. start and stop must pair:
 * start marks the model active and registers the status receiver, and stop clears the flag and
 * unregisters it.
 */
package app.stickers2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.stickers.events.StickerEvents
import com.calsara.keyboard.CalsaraApplication
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import kotlinx.coroutines.launch

class StickerPacksViewModel(
    private val context: Context,
    private val stickerEvents: StickerEvents,
) : ViewModel() {
    var onPacksChanged: ((List<StickerPack>) -> Unit)? = null
    private var isActive = false

    init {
        // Registered once per model and removed in onCleared, so events keep arriving between stop
        // and start.
        stickerEvents.listeners.add(::onStickerEvent)
    }

    override fun onCleared() {
        stickerEvents.listeners.remove(::onStickerEvent)
    }

    /**
     * Launched in viewModelScope, so loads still running are cancelled when the model is cleared.
     */
    fun loadPacks() = viewModelScope.launch {
        loadInstalledPacks()
    }

    // Reloads the packs and listens for download status updates while the screen is shown.
    fun start() {
        isActive = true
        loadPacks()
        StickerPackDownloadService.registerStatusReceiver(context) { loadPacks() }
    }

    fun stop() {
        isActive = false
        StickerPackDownloadService.unregisterStatusReceiver(context)
    }

    /** Loads the installed packs and hands them to onPacksChanged (InstalledPacksLoader). */
    private suspend fun loadInstalledPacks() = InstalledPacksLoader(this).load()

    private fun onStickerEvent() {
        if (!isActive) loadPacks()
    }

    class StickerPacksViewModelFactory(
        private val context: CalsaraApplication, private val stickerEvents: StickerEvents,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            StickerPacksViewModel(context, stickerEvents) as T
    }
}
