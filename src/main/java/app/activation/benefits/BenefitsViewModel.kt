/*
 * Keeps the state of the activation slides screen in a ViewModel, so it outlives fragment
 * recreation: whether slides were loaded, the current slide, and one pending auto-advance timer.
 * startAutoAdvance builds a one-shot RxJava timer from the launcher config's timeoutMillis,
 * observes it on schedulers.getComponent() and calls the attached view's goToNextSlide when it
 * fires. The fragment sets view, reads slidesLoaded, updates selectedSlide and calls
 * startAutoAdvance on each start and page change. onCleared detaches the view and disposes the
 * timer. Factory passes its dependencies through unchanged.
 */
package app.activation.benefits

import io.reactivex.internal.operators.observable.ObservableTimer
import analytics.AnalyticsBackend
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.activation.ActivationLauncher
import app.activation2.ActivationPageNavigator
import app.di2.DispatcherProvider
import app.util.ComponentProvider
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import gifs.providers.KeyboardConfigRepository
import java.util.concurrent.TimeUnit
import kotlin.math.max
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class BenefitsViewModel(
    val schedulers: ComponentProvider,
    val activationExtensions: ActivationLauncher,
    val analytics: AnalyticsBackend,
    val navigator: ActivationPageNavigator,
    val kbConfigRepository: KeyboardConfigRepository,
) : ViewModel() {

    /**
     * Set by the fragment as soon as the first load is launched, not when it finishes, so later
     * starts do not track the screen-shown event again.
     */
    var slidesLoaded = false

    /**
     * While true, startAutoAdvance returns before disposing or creating a timer.
     */
    var autoAdvancePaused = false
    /**
     * Disposed before each new timer is made, so only the latest timer can move the pager.
     */
    var autoAdvanceTimer: Disposable? = null

    /**
     * The slide last reported by the pager; the fragment restarts the timer only when the slide
     * differs from this one.
     */
    var selectedSlide: KeyboardActivationConfig.Slide? = null

    /**
     * Read with a safe call when the timer fires, so a timer that fires after onCleared has nulled
     * it does nothing.
     */
    var view: BenefitsView? = null

    override fun onCleared() {
        view = null
        slidesLoaded = false
        autoAdvanceTimer?.dispose()
        selectedSlide = null
        autoAdvancePaused = false
    }

    fun startAutoAdvance() {
        if (autoAdvancePaused) return
        autoAdvanceTimer?.dispose()

        // With no config or no timeout, no new timer starts, and the previous timer has already
        // been disposed above.
        val timeoutMillis = activationExtensions.config?.timeoutMillis ?: return

        // One-shot timer that moves the pager to the next slide when the timeout elapses
        val unit: TimeUnit? = TimeUnit.MILLISECONDS
        val scheduler: Scheduler? = io.reactivex.schedulers.Schedulers.computation()
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // A negative timeout is clamped to zero, so -100 fires at once; for 5000 the timer emits a
        // single value after five seconds.
        val timer: Observable<Long> = ObservableTimer(max(timeoutMillis.toLong(), 0L), unit, scheduler)

        autoAdvanceTimer = timer
            .observeOn(schedulers.getComponent())
            .subscribeOn(schedulers.getSession())
            .subscribe {
                // The emitted value is ignored; each firing advances the pager by exactly one
                // page.
                view?.goToNextSlide()
            }
    }

    /**
     * Builds BenefitsViewModel from the dependencies it was given, ignoring which class is asked
     * for.
     */
    class Factory(
        schedulers: DispatcherProvider,
        val activationExtensions: ActivationLauncher,
        val analytics: AnalyticsBackend,
        val navigator: ActivationPageNavigator,
        val kbConfigRepository: KeyboardConfigRepository,
    ) : ViewModelProvider.Factory {

        /**
         * Stores the DispatcherProvider as a ComponentProvider, the type the view model expects.
         */
        val schedulers: ComponentProvider = schedulers

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because create always returns a BenefitsViewModel; asking for
            // any other class fails when the caller uses the result.
            @Suppress("UNCHECKED_CAST")
            return BenefitsViewModel(
                schedulers = schedulers,
                activationExtensions = activationExtensions,
                analytics = analytics,
                navigator = navigator,
                kbConfigRepository = kbConfigRepository,
            ) as T
        }
    }
}
