/*
 * Hosts the activation flow. In onCreate it builds a fragment injector that maps six activation
 * fragment classes to factories from the activation component, takes the presenter, registers
 * fragment lifecycle callbacks and only then calls super.onCreate, so fragments restored by the
 * framework find both ready. On start it can put a fresh splash fragment on the navigator's page.
 * Start, resume and stop each fire whichever global callback is set at that moment.
 */
package com.qualeren.keyboard.framework.activation.internal

import app.activation2.ActivationCallbackRegistry
import app.activation2.ActivationFragmentCallbacks
import app.activation2.ActivationPageNavigator
import activation.ActivationSwitchFragment
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.keyboard.collections.CollectionUtils2
import app.activation3.CollectDataFragment
import com.google.common.collect.ImmutableMap
import com.jalbedor.keyboard.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import di.ActivationInjectors
import app.di2.AppDependencies
import javax.inject.Provider
import permission.PageFiveFragment
import app.activation.benefits.PageOneFragment
import activation.ActivationPresenter
import app.activation4.ActivationSplashFragment
import welcome.WelcomeFragment

class ActivationActivity : FragmentActivity(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var presenter: ActivationPresenter

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppDependencies.component
        val activationComponent = ActivationInjectors(appComponent.coreTools, this)

        // The class-keyed map holds the six fragment classes and the string-keyed map is empty, so
        // a fragment of any other class that asks this activity for injection finds no factory.
        androidInjector =
                DispatchingAndroidInjector_Factory.newInstance<Any>(
                        ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(6)
                                .put(ActivationSplashFragment::class.java, activationComponent.splashFactory)
                                .put(PageOneFragment::class.java, activationComponent.pageOneFactory)
                                .put(WelcomeFragment::class.java, activationComponent.welcomeFactory)
                                .put(ActivationSwitchFragment::class.java, activationComponent.switchFactory)
                                .put(PageFiveFragment::class.java, activationComponent.pageFiveFactory)
                                .put(CollectDataFragment::class.java, activationComponent.collectDataFactory)
                                .build(),
                        ImmutableMap.of<String, Provider<AndroidInjector.Factory<*>>>()
                )

        presenter = activationComponent.presenter.get()

        // Passing true also reports child fragments, and registering before super.onCreate means
        // fragments restored during it are already seen.
        supportFragmentManager.registerFragmentLifecycleCallbacks(ActivationFragmentCallbacks(), true)
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent; the cast below throws ClassCastException unless
        // its root is a FrameLayout.
        val rootView = layoutInflater.inflate(
                R.layout.mocha_activation_activity,
                null,
                false
        ) ?: throw NullPointerException("rootView")
        setContentView(rootView as FrameLayout)
    }

    override fun onResume() {
        super.onResume()
        // Nothing runs when no callback is registered.
        ActivationCallbackRegistry.callback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The cast throws ClassCastException if the presenter holds a navigator of another type.
        val navigator = presenter.navigator as ActivationPageNavigator
        // When the navigator reports page index 1, that page is replaced by a new splash fragment.
        if (navigator.currentPageIndex() == 1 && navigator.currentPageIndex() != 2) {
            navigator.replaceFragment(ActivationSplashFragment())
        }
        CollectionUtils2.callback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // Reading the presenter fails fast if onCreate never set it up
        presenter
        // The same callback as in onStart, so it fires on both start and stop.
        CollectionUtils2.callback?.invoke()
    }
}
