/*
 * Builds the activation activity's objects by hand from the app component and the activity. The
 * page navigator and the presenter are each wrapped in DoubleCheck, so they are made on first
 * get() and reused, and every page moves through the same ActivationPageNavigator. Each page has a
 * provider of an AndroidInjector.Factory whose injector sets that page's presenter, view model or
 * view-model factory when the page is injected. The onboarding preferences back both the
 * presenter's settings store and the splash page's consent checker.
 */
package di

import activation.ActivationPresenter
import activation.ActivationSwitchFragment
import app.activation.ActivationLauncher
import app.activation.benefits.BenefitsViewModel
import app.activation.benefits.PageOneFragment
import app.activation2.ActivationPageNavigator
import app.activation2.OnboardingPreferences
import app.activation3.CollectDataFragment
import app.activation4.ActivationSplashFragment
import app.activation4.ActivationViewModel
import app.di2.AppComponent
import com.google.android.gms.internal.ads.c10
import com.google.android.gms.internal.ads.we0
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import com.squareup.moshi.Moshi
import consent.ConsentChecker
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import fallback.FallbackChecker
import gifs.providers.KeyboardConfigRepository
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import la.FeatureFlag
import onboarding.WelcomePresenter
import permission.PageFiveFragment
import settings.SettingsStore
import welcome.WelcomeFragment

/**
 * The activation activity's component (written like the generated ones): one navigator and one
 * presenter per activity, and an injector factory for each of its six pages.
 */
class ActivationInjectors(private val app: AppComponent, private val activity: ActivationActivity) {

    private val store = OnboardingPreferences(app.context)
    private val moshi = Moshi.Builder().build()
    /**
     * A getter rather than a stored value, so each page's object takes whatever the app component
     * returns at the moment that page is injected.
     */
    private val checker get() = app.providesInputMethodActivationState()
    private val navigator: Provider<ActivationPageNavigator> =
        DoubleCheck.provider(Provider { ActivationPageNavigator(activity, ActivationLauncher) })

    val presenter: Provider<ActivationPresenter> = DoubleCheck.provider(Provider {
        ActivationPresenter(store, SettingsStore(store), app.analytics(), ActivationLauncher, navigator.get())
    })

    /**
     * Each get() returns a new factory. The factory ignores the instance it is created for, and
     * its injector runs inject on the instance later passed to it.
     */
    private fun <T> factory(inject: (T) -> Unit): Provider<AndroidInjector.Factory<*>> =
        Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { instance -> inject(instance) } } }

    val splashFactory = factory<ActivationSplashFragment> {
        it.viewModel = ActivationViewModel(app.context, checker, navigator.get(), app.analytics(), ConsentChecker(store))
    }

    val pageOneFactory = factory<PageOneFragment> {
        it.viewModelFactory = BenefitsViewModel.Factory(app.getVibesRepository(), ActivationLauncher, app.analytics(),
            navigator.get(), KeyboardConfigRepository(app.context, moshi, Dispatchers.IO))
    }

    val welcomeFactory = factory<WelcomeFragment> { it.presenter = WelcomePresenter(app.analytics(), navigator.get()) }

    /**
     * The switch page receives the activity-wide presenter, so it shares that presenter's state
     * with anything else that reads it.
     */
    val switchFactory = factory<ActivationSwitchFragment> { it.presenter = presenter.get() }

    val pageFiveFactory = factory<PageFiveFragment> {
        it.presenter = c10(app.analytics(), navigator.get(), checker, app.context, FeatureFlag())
    }

    val collectDataFactory = factory<CollectDataFragment> {
        it.presenter = we0(app.analytics(), navigator.get(), checker, app.context, FallbackChecker())
    }
}
