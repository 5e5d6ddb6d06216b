package app.keyboard.setup

import android.content.Context
import android.os.Handler
import app.activation.ActivationLauncher
import app.admob.ClickListenerSet
import analytics.AnalyticsBackend
import di.providers.ActiveItemStyles
import app.di2.DispatcherProvider
import okhttp3.logging.HttpLoggingInterceptor
import app.keyboard.ui2.MonetizationConfig
import app.network.NetworkMonitor
import app.strategy.StrategyProvider
import app.themes2.ThemeStoreContract
import app.util.LinkOpener
import app.util.NetworkInterceptor
import org.joda.time.DateTime

interface AppComponent {

    companion object {
        /** The component set in [Holder]; MochaSdk.start reads it as getInstance(). */
        fun getInstance(): AppComponent = Holder.instance
    }

    object Holder {

        /**
         * Must be assigned before anything reads it. An earlier read throws
         * UninitializedPropertyAccessException, including from KeyboardPresenterModule.Provider.
         */
        lateinit var privateInstance: AppComponent

        val instance: AppComponent get() = privateInstance

    }

    fun getHandler(): Handler
    fun getContext(): Context
    fun getDispatcher(): LinkOpener
    fun getCoroutineScope(): NetworkInterceptor
    fun getThemeRepository(): ClickListenerSet
    fun getSettingsStore(): StrategyProvider
    fun getVibesRepository(): DispatcherProvider
    fun getKeyboardPreferences(): MonetizationConfig
    fun getEventBus(): NetworkMonitor
    fun getAccountManager(): ActivationLauncher
    fun getLogger(): AnalyticsBackend

    fun getNetworkClient(): HttpLoggingInterceptor
    fun getImageLoader(): ThemeStoreContract
    fun getGeneralStorage(): ActiveItemStyles

    /**
     * Current time for callers that take it from the component.
     */
    fun getNow(): DateTime

}

/** The component's context under the property name Kotlin callers read it by (`host.context`). */
val AppComponent.context: Context get() = getContext()

/** The app-wide component (Holder's), under the property name Kotlin callers read. */
val AppComponent.Companion.instance: AppComponent get() = getInstance()

/** The link opener, under the property name Kotlin callers read. */
val AppComponent.dispatcher: LinkOpener get() = getDispatcher()
