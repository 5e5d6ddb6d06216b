package app.click

import android.app.WallpaperManager
import android.os.Build
import app.actions.IndexedAction
import app.callback.PresenterCallback
import app.consumers.FunctionConsumer
import app.search.ErrorPresenter
import app.util.ComponentProvider
import com.calsara.keyboard.CalsaraApplication
import home.LambdaConsumer

class WallpaperSetPresenterImpl(
    context: CalsaraApplication,
    @JvmField val schedulers: ComponentProvider,
    @JvmField val logger: ErrorPresenter
) : WallpaperSetPresenter {

    @JvmField val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
    @JvmField var view: WallpaperSetView? = null
    lateinit var compositeDisposable: rk.a_2
    @JvmField var setRequested = false
    @JvmField var pendingUrl: String? = null

    override fun attach(view: WallpaperSetView) {
        this.view = view
        // A fresh container on each attach, because detach disposes the previous one.
        compositeDisposable = rk.a_2()
        // Lock and both screens need API 24, where WallpaperManager accepts a target screen.
        view.setLockAndBothVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    }

    override fun detach() {
        view = null
        compositeDisposable.d()
    }

    override fun onPause() {
        val disposables = compositeDisposable
        // Dispose the tracked subscriptions while leaving the container open for new ones.
        if (!disposables.c) {
            val resources = synchronized(disposables) {
                // Checked again under the lock. The taken resources are disposed after it is
                // released.
                if (disposables.c) {
                    return
                }
                val current = disposables.b
                disposables.b = null
                current
            }
            rk.a_2.e(resources)
        }
    }

    override fun onResume() {
        // setRequested is never reset, so any resume after a set click closes the dialog.
        if (setRequested) {
            view?.close()
        }
    }

    override fun setWallpaperUrl(url: String) {
        pendingUrl = url
    }

    override fun onHomeScreenSetClicked() {
        applySet(ScreenTarget.Home)
    }

    override fun onLockScreenSetClicked() {
        applySet(ScreenTarget.Lock)
    }

    override fun onBothScreensSetClicked() {
        applySet(ScreenTarget.Both)
    }

    fun applySet(target: ScreenTarget) {
        // Set before subscribing, so a resume during the operation also closes the dialog.
        setRequested = true
        // Run the set work on the session scheduler, deliver on the component scheduler,
        // show progress on subscribe and close the dialog on failure.
        val setWallpaper = yk.b_2(IndexedAction(3, this, target))
        // A null scheduler throws before anything is subscribed or shown.
        val sessionScheduler = schedulers.session ?: throw NullPointerException("scheduler is null")
        val subscribed = yk.e_2(setWallpaper, sessionScheduler)
        val componentScheduler = schedulers.component ?: throw NullPointerException("scheduler is null")
        val observed = yk.c_2(subscribed, componentScheduler)
        val onSubscribe: (rk.b_2) -> Unit = {
            view?.showWallpaperPrompt()
        }
        val completable: pk.a_2 = yk.d_2(observed, LambdaConsumer(1, onSubscribe))
        val onError: (Throwable) -> Unit = {
            logger.report(it)
            view?.close()
        }
        val observer = xk.e_2(PresenterCallback(this), FunctionConsumer(2, onError))
        completable.b(observer)
        // Tracked so that onPause and detach can dispose it.
        compositeDisposable.b(observer)
    }

    enum class ScreenTarget {
        Home, Lock, Both
    }
}
