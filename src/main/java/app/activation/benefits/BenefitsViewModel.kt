package app.activation.benefits

import al.c0_2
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
import pk.j_2
import pk.o_2
import rk.b_2

/**
 * State fields are reset in onCleared, so a reused instance starts with slides unloaded and
 * auto-advance unpaused.
 */
class BenefitsViewModel(
    val schedulers: ComponentProvider,
    val activationExtensions: ActivationLauncher,
    val analytics: AnalyticsBackend,
    val navigator: ActivationPageNavigator,
    val kbConfigRepository: KeyboardConfigRepository,
) : ViewModel() {

    /**
     * Set once loading is launched, so each view model loads the slides at most once.
     */
    var slidesLoaded = false

    var autoAdvancePaused = false
    var autoAdvanceTimer: b_2? = null

    var selectedSlide: KeyboardActivationConfig.Slide? = null

    var view: BenefitsView? = null

    override fun onCleared() {
        view = null
        slidesLoaded = false
        autoAdvanceTimer?.d()
        selectedSlide = null
        autoAdvancePaused = false
    }

    fun startAutoAdvance() {
        // While paused, neither page changes nor restarts schedule a new timer.
        if (autoAdvancePaused) return
        autoAdvanceTimer?.d()

        // Without a config or a timeout there is no auto-advance.
        val timeoutMillis = activationExtensions.config?.timeoutMillis ?: return

        // One-shot timer that moves the pager to the next slide when the timeout elapses
        val unit: TimeUnit? = TimeUnit.MILLISECONDS
        val scheduler: o_2? = kl.a_2.a
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Negative timeouts are clamped to 0, so -500 fires at once.
        val timer: j_2<Long> = c0_2(max(timeoutMillis.toLong(), 0L), unit, scheduler)

        autoAdvanceTimer = timer
            .g(schedulers.component())
            .j(schedulers.session())
            .h {
                // If no view is attached when the timer fires, that advance is dropped.
                view?.goToNextSlide()
            }
    }

    class Factory(
        schedulers: DispatcherProvider,
        val activationExtensions: ActivationLauncher,
        val analytics: AnalyticsBackend,
        val navigator: ActivationPageNavigator,
        val kbConfigRepository: KeyboardConfigRepository,
    ) : ViewModelProvider.Factory {

        val schedulers: ComponentProvider = schedulers

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast holds only when modelClass is BenefitsViewModel. Any other class fails
            // where the result is used.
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
