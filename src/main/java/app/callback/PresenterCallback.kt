package app.callback

import app.click.WallpaperSetPresenterImpl
import io.reactivex.functions.Action

/** The wallpaper was set: the dialog shows its done state. */
class PresenterCallback(private val presenter: WallpaperSetPresenterImpl) : Action {
    override fun run() {
        presenter.view?.showDone()
    }
}
