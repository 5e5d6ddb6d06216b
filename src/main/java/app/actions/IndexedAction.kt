/*
 * Runs one background wallpaper job as an RxJava Action, choosing the job from the kind. Each
 * failure is thrown out of run, so the Rx chain that runs the Action reports it.
 */
package app.actions

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Build
import app.click.WallpaperSetPresenterImpl
import io.reactivex.functions.Action
import java.io.IOException
import java.net.URL

/**
 * The wallpaper dialog's background work, by kind. 3: downloads the presenter's wallpaper and sets
 * it on the chosen screens ([arg] is the ScreenTarget); before API 24 only the home screen can be set.
 */
class IndexedAction(private val kind: Int, private val owner: Any, private val arg: Any?) : Action {
    override fun run() {
        // Any kind other than 3 throws, so an Action built with an unknown kind fails only when it
        // runs, not when it is made.
        when (kind) {
            3 -> setWallpaper(owner as WallpaperSetPresenterImpl, arg as WallpaperSetPresenterImpl.ScreenTarget)
            else -> throw IllegalArgumentException("Unknown action kind $kind")
        }
    }

    private fun setWallpaper(presenter: WallpaperSetPresenterImpl, target: WallpaperSetPresenterImpl.ScreenTarget) {
        // A missing pending URL throws, and so does a stream that BitmapFactory cannot decode
        // (decodeStream returns null); use closes the stream even when decoding throws.
        val url = presenter.pendingUrl ?: throw IllegalStateException("No wallpaper url")
        val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Not an image: $url")
        val manager = presenter.wallpaperManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both ORs the two flags, so one setBitmap call sets the home and lock screens; the
            // null crop means the whole bitmap and true allows the system to back it up.
            val which = when (target) {
                WallpaperSetPresenterImpl.ScreenTarget.Home -> WallpaperManager.FLAG_SYSTEM
                WallpaperSetPresenterImpl.ScreenTarget.Lock -> WallpaperManager.FLAG_LOCK
                WallpaperSetPresenterImpl.ScreenTarget.Both -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            }
            manager.setBitmap(bitmap, null, true, which)
        } else {
            manager.setBitmap(bitmap)
        }
    }
}
