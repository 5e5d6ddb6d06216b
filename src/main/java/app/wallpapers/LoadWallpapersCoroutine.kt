/*
 * Fetches wallpaper vibes from the SDK, turns each usable one into a Wallpaper and tells the
 * presenter's view state to show the list or an error. currentPage is 2 during the fetch and 4
 * after it returns. The network observer reloads only on 1 or 3, so it does not refetch in either
 * state.
 */
package app.wallpapers

import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import kotlin.collections.firstOrNull

internal suspend fun WallpapersPresenter.loadWallpapersCoroutine() {
    currentPage = 2

    val vibes = MochaSdk.Vibes().getVibes(Vibe.Type.WALLPAPER, null)
    currentPage = 4

    // Vibes without creatives, thumbnail or creative url are skipped
    val wallpapers = vibes
        .mapNotNull { vibe ->
            if (vibe.creatives.isNullOrEmpty()) return@mapNotNull null
            Wallpaper(vibe.id, vibe.thumbnail ?: return@mapNotNull null,
                vibe.creatives?.firstOrNull()?.url ?: return@mapNotNull null)
        }
    // The error shows both when the SDK returns nothing and when every vibe was skipped.
    if (wallpapers.isEmpty()) {
        viewState.showError()
    } else {
        viewState.showWallpapers(wallpapers)
    }
}

/** The wallpapers fetch under the name WallpapersPresenter.loadWallpapers runs it by. */
internal suspend fun LoadWallpapersCoroutine(presenter: WallpapersPresenter) = presenter.loadWallpapersCoroutine()
