/*
 * Checks on its scope whether any wallpaper vibe has creatives; once one does, it marks itself
 * ready and tells the attached view to show themes.
 */
package themes

import app.strategy.StrategyProvider
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import concurrency.ChatScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThemesRootPresenter(val eventBus: StrategyProvider, chatScope: ChatScope): HomeScreenConfig {

    val scope: CoroutineScope = chatScope

    var view: ThemesView? = null

    @JvmField
    var ready = false

    fun fetchWallpapers() {
        scope.launch {
            val repository = MochaSdk.Vibes()
            val vibes = repository.b(Vibe.Type.WALLPAPER, null)
            var found: Vibe? = null
            for(vibe in vibes) {
                // Vibes with null or empty creatives are skipped; the first usable one ends the
                // scan.
                val creatives = vibe.creatives ?: continue
                if(creatives.isEmpty()) continue
                found = vibe
                break
            }
            // If none is found, ready stays false and the listener stays registered, so the next
            // event retries.
            if(found != null) {
                ready = true
                view?.showThemes()
                eventBus.secondStrategy.removeListener(::fetchWallpapers)
            }
        }
    }
}
