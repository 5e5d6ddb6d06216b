/*
 * A suspending extension that counts the wallpaper vibes having at least one creative, records
 * that count as the presenter's Loaded state and ends loading.
 */
package home

import com.calsara.keyboard.features.mainApp.home.HomePresenter
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

 suspend fun HomePresenter.fetchWallpapers() {
  val vibes = MochaSdk.Vibes().b(Vibe.Type.WALLPAPER, null)
  val loadedCount = vibes.count { !it.creatives.isNullOrEmpty() }
  loadState = HomePresenter.LoadState.Loaded(loadedCount)
  viewState.setLoading(false)
}
