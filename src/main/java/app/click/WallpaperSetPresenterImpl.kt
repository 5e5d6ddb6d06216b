/*
 * Carries out the wallpaper set chosen in the dialog and reports progress and failure back to the
 * attached view. attach must run first, because it creates the CompositeDisposable that applySet,
 * onPause and detach all use. Each option click marks a set as requested and starts one tracked
 * Completable chain for the chosen ScreenTarget.
 */
package app.click

import android.app.WallpaperManager
import android.os.Build
import app.actions.IndexedAction
import app.callback.PresenterCallback
import rx.functions.FunctionConsumer
import app.search.ErrorPresenter
import app.util.ComponentProvider
import app.util.component
import app.util.session
import com.calsara.keyboard.CalsaraApplication
import home.LambdaConsumer

class WallpaperSetPresenterImpl(
    context: CalsaraApplication,
    @JvmField val schedulers: ComponentProvider,
    @JvmField val logger: ErrorPresenter
) : WallpaperSetPresenter {

    @JvmField val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
    /**
     * Null between detach and the next attach, so callbacks use view?. and do nothing then.
     */
    @JvmField var view: WallpaperSetView? = null
    lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable
    /**
     * Set by any option click and not cleared in this class; onResume then closes the view.
     */
    @JvmField var setRequested = false
    /**
     * Only written here, by setWallpaperUrl.
     */
    @JvmField var pendingUrl: String? = null

    override fun attach(view: WallpaperSetView) {
        this.view = view
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()
        // Lock and both options show only on API 24 (N) or later; on API 23, for example, just the
        // home option stays visible.
        view.setLockAndBothVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    }

    override fun detach() {
        view = null
        // After dispose the container disposes anything added to it, so each attach has to create
        // a new one, as attach does.
        compositeDisposable.dispose()
    }

    override fun onPause() {
        // Dispose the tracked subscriptions while leaving the container open for new ones.
        compositeDisposable.clear()
    }

    /**
     * Pausing clears the running chain, so neither its completion nor its error callback runs;
     * once a set was requested, the next resume closes the dialog instead.
     */
    override fun onResume() {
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

    /**
     * setRequested is set before the scheduler checks, so if a scheduler is null the flag is still
     * true when the NullPointerException is thrown.
     */
    fun applySet(target: ScreenTarget) {
        setRequested = true
        // Run the set work on the session scheduler, deliver on the component scheduler,
        // show progress on subscribe and close the dialog on failure.
        val setWallpaper = io.reactivex.internal.operators.completable.CompletableFromAction(IndexedAction(3, this, target))
        val sessionScheduler = schedulers.session ?: throw NullPointerException("scheduler is null")
        val subscribed = io.reactivex.internal.operators.completable.CompletableSubscribeOn(setWallpaper, sessionScheduler)
        val componentScheduler = schedulers.component ?: throw NullPointerException("scheduler is null")
        val observed = io.reactivex.internal.operators.completable.CompletableObserveOn(subscribed, componentScheduler)
        val onSubscribe: (io.reactivex.disposables.Disposable) -> Unit = {
            view?.showWallpaperPrompt()
        }
        val completable: io.reactivex.Completable = io.reactivex.internal.operators.completable.CompletablePeek(observed, LambdaConsumer(1, onSubscribe), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val onError: (Throwable) -> Unit = {
            logger.report(it)
            view?.close()
        }
        // The observer is both subscriber and Disposable: errors go to onError, completion goes to
        // PresenterCallback.
        val observer = io.reactivex.internal.observers.CallbackCompletableObserver(FunctionConsumer(2, onError), PresenterCallback(this))
        completable.subscribe(observer)
        // Tracking it lets onPause and detach dispose it; repeated clicks each add their own
        // chain.
        compositeDisposable.add(observer)
    }

    /**
     * Which option was clicked; passed with the presenter into the action that performs the set.
     */
    enum class ScreenTarget {
        Home, Lock, Both
    }
}
