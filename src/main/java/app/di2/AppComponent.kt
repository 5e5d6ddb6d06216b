/*
 * Builds the process-wide dependency graph that the AppDependencies holders point to once the
 * constructor runs. Most bindings are providers wrapped by single: each is created on its first
 * get and reused after that. Some getters, such as the keyboard-enabled checker and the current
 * time, build a new value on every call. Providers feed each other through the override getters:
 * the network interceptor takes the network monitor, which takes the main-looper handler.
 */
package app.di2

import android.content.Context
import android.os.Handler
import android.os.Looper
import analytics.AnalyticsBackend
import analytics.AnalyticsLogger
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.activation.ActivationLauncher
import app.activation2.KeyboardEnabledChecker
import app.admob.ClickListenerSet
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsTracker
import app.analytics.DefaultEventsSender
import app.analytics.LifecycleObserver
import app.analytics.datadog.DatadogAnalyticsAdapter
import app.keyboard.ui2.MonetizationConfig
import deserialization.TriggerConverters
import app.network.NetworkMonitor
import app.network.NetworkStatusMonitor
import app.strategy.StrategyProvider
import app.theme.ThemePreferences
import app.theme.ThemesRepository
import app.themes2.ThemeStoreContract
import app.toolbar.ToolbarBackground
import app.util.LinkOpener
import app.util.NetworkInterceptor
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import di.providers.ActiveItemStyles
import di.providers.BackgroundStyles
import gifs.providers.KeyboardConfigRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime

/**
 * The app's component: one instance per process, built by MochaSdkInitializer. Every binding is a
 * scoped single instance (DoubleCheck), like the rest of the hand-written graph.
 */
class AppComponent(
    textBinder: TriggerConverters,
    @JvmField val context: Context,
    private val monetizationConfig: MonetizationConfig
) : AppDependencies {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the holders point
     * at this instance before the provider properties below are assigned.
     */
    init {
        AppDependencies.ServiceHolder.triggerConverters = textBinder
        // The component stands under all of its holders' names.
        AppDependencies.ServiceHolder.instance = this
        AppDependencies.Holder.component = this
        AppDependencies.Holder.instance = this
    }

    /** The component the activation screens take their context and analytics from. */
    val coreTools: AppComponent get() = this

    /**
     * A handler on the main looper, so work posted to it runs on the main thread whichever thread
     * builds it first.
     */
    private val handlerProvider = single { Handler(Looper.getMainLooper()) }
    private val networkMonitorProvider: Provider<NetworkMonitor> = single { NetworkStatusMonitor(context, getHandler()) }
    private val linkOpenerProvider = single { LinkOpener(context) }
    private val networkInterceptorProvider = single { NetworkInterceptor(getEventBus()) }
    private val clickListenersProvider = single<ClickListenerSet> { viewholders.AdvertsViewHolderFactory() }
    private val syncSourcesProvider: Provider<StrategyProvider> = single { SyncSources() }
    private val dispatcherProvider = single { DispatcherProvider() }
    /** The activation switch page's keyboard switcher (ClickDispatcher kind 1). */
    val keyboardSwitcherProvider: Provider<keyboardswitch.KeyboardSwitcher> = single { keyboardswitch.KeyboardSwitcher(context) }
    /** The activation flow's host: opens the input method settings (ToolbarClickListener kind 1, "add keyboard"). */
    @JvmField val activationHostProvider: Provider<app.activation.ActivationHost> = single { app.activation2.InputMethodActivator(context) }
    private val loggingInterceptorProvider = single { HttpLoggingInterceptor() }
    private val moshiProvider = single { Moshi.Builder().build() }

    /**
     * Built once with the main-looper handler and the process lifecycle; logger, analytics and
     * getLogger all return this one instance.
     */
    val emojiProvider: Provider<AnalyticsBackend> = single {
        AnalyticsTracker(
            context,
            AnalyticsHelper(context, monetizationConfig),
            DefaultEventsSender(context),
            LifecycleObserver(ProcessLifecycleOwner.get().lifecycle),
            AnalyticsLogger(),
            getHandler()
        )
    }
    /**
     * Getting this adapter also builds the analytics tracker, through logger.
     */
    val datadogProvider: Provider<DatadogAnalyticsAdapter> = single { DatadogAnalyticsAdapter(context, logger) }
    /**
     * A plain provider rather than single; Dispatchers.IO is the same object on every call.
     */
    val coroutineScopeProvider: Provider<CoroutineDispatcher> = Provider { Dispatchers.IO }
    /**
     * The Room "themes" database is built inside the lambda, so only once per component; the
     * repository and its config repository share the one Moshi instance.
     */
    val themeManagerProvider: Provider<ThemeStoreContract> = single {
        ThemesRepository(
            context,
            moshiProvider.get(),
            ThemePreferences(context),
            Room.databaseBuilder(context, ThemesDatabase::class.java, "themes").build(),
            KeyboardConfigRepository(context, moshiProvider.get(), Dispatchers.IO),
            MainScope(),
            Dispatchers.IO
        )
    }
    private val activeItemStylesProvider = single { ActiveItemStyles(getImageLoader(), context) }
    /**
     * The same theme store goes to the toolbar background and to its BackgroundStyles.
     */
    private val toolbarBackgroundProvider = single {
        ToolbarBackground(context, getImageLoader(), BackgroundStyles(getImageLoader()))
    }

    /**
     * Renamed on the JVM because the property's default getter would clash with the getLogger()
     * override below; Java callers use logger().
     */
    @get:JvmName("logger")
    val logger: AnalyticsBackend get() = emojiProvider.get()

    /**
     * createFontLoader returns this same single ToolbarBackground.
     */
    val fontLoader: ToolbarBackground get() = toolbarBackgroundProvider.get()

    fun createFontLoader(): ToolbarBackground = fontLoader

    fun analytics(): AnalyticsBackend = logger

    /**
     * Not cached: each call builds a new checker around the shared tracker.
     */
    fun providesInputMethodActivationState() = KeyboardEnabledChecker(context, logger)

    /**
     * Each override hands out the binding its return type names, whatever its own name;
     * getDispatcher, for instance, gives the LinkOpener.
     */
    override fun getHandler(): Handler = handlerProvider.get()
    override fun getContext(): Context = context
    override fun getDispatcher(): LinkOpener = linkOpenerProvider.get()
    override fun getCoroutineScope(): NetworkInterceptor = networkInterceptorProvider.get()
    override fun getThemeRepository(): ClickListenerSet = clickListenersProvider.get()
    override fun getSettingsStore(): StrategyProvider = syncSourcesProvider.get()
    override fun getVibesRepository(): DispatcherProvider = dispatcherProvider.get()
    override fun getKeyboardPreferences(): MonetizationConfig = monetizationConfig
    override fun getEventBus(): NetworkMonitor = networkMonitorProvider.get()
    /**
     * Returns the ActivationLauncher object itself rather than a provider's value.
     */
    override fun getAccountManager(): ActivationLauncher = ActivationLauncher
    override fun getLogger(): AnalyticsBackend = logger
    override fun getNetworkClient(): HttpLoggingInterceptor = loggingInterceptorProvider.get()
    override fun getImageLoader(): ThemeStoreContract = themeManagerProvider.get()
    override fun getGeneralStorage(): ActiveItemStyles = activeItemStylesProvider.get()
    /**
     * A new DateTime on each call, so callers get the time of their call.
     */
    override fun getNow(): DateTime = DateTime.now()

    /**
     * DoubleCheck runs create on the first get and returns that instance afterwards, locking so
     * concurrent first calls still build it once.
     */
    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
