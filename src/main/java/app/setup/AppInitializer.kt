/*
 * Runs one-time process startup through Launcher.initialize, guarded by the companion flag. It
 * picks and stores an install variant if none exists and starts the two SDKs with the resource
 * campaign id. It then fills the plugin set, installs a Dagger dispatching injector on the
 * application, wires sync state and executes each plugin. Only after that are ActivityCallbacks
 * registered; they inject activities marked ActivationAwareFragment through the application
 * injector and attach FragmentCallbacks so their fragments are injected too.
 */
package app.setup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import app.admob.AdmobConfig
import app.attribution.AppsFlyerInitializer
import app.bootstrap.ActivationNotificationsInitializer
import app.bootstrap.AnalyticsInitializer
import app.bootstrap.AnalyticsProvider
import app.bootstrap.EnableFlagInitializer
import app.bootstrap.MainActivityClassInitializer
import app.bootstrap.NoOpInitializer
import app.config.PrefsHelper
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardExtensions
import app.keyboard.ui2.MochaSdkInitializer
import app.keyboard.ui2.MonetizationConfig
import app.util.Action
import app.variant.TestVariant
import builders.PluginSetBuilder
import com.calsara.keyboard.CalsaraApplication
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.sdk.MochaSdk
import com.jalbedor.keyboard.R
import com.jalbedor.sdk.JalbedorSdk
import common.Checks
import app.storage.CloseUtils as PreferenceStore
import di.modules.AppComponents
import contentsync.SyncState
import contentsync.SyncStatus
import contentsync.SyncStatusHandler
import contentsync.SyncStatusObserver
import di.ActivationAwareFragment
import injection.AppComponent as InjectionContainer
import java.util.Collections
import java.util.HashSet

/**
 * One instance is created per initialize run and owns that run's lifecycle callbacks and plugin
 * set.
 */
class AppInitializer {
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = ActivityCallbacks()
    /**
     * Assigned in initialize before the plugin loop; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var plugins: Set<Action>

    object Launcher {

        fun initialize(context: Context) {
            if (initialized) {
                return
            }
            // The flag is set before any work, so if a later step throws, further calls return
            // without retrying.
            initialized = true
            val initializer = AppInitializer()

            // Throws ClassCastException if the application is not a CalsaraApplication.
            val app = context.applicationContext as CalsaraApplication

            // The same campaign id and AdmobConfig are passed to both SDKs below.
            val campaignId = app.getString(R.string.mocha_core_campaign_id)

            val admobConfig = AdmobConfig()

            // A variant is drawn at random only when none is stored, so an install keeps its first
            // draw.
            if (!PrefsHelper.hasInstallVariant(app)) {
                val randomVariant = TestVariant.values().random()
                PrefsHelper.setInstallVariant(app, randomVariant)
            }

            // requireNotNull throws IllegalArgumentException if the install_variant entry is
            // absent from the InstallVariant store.
            val installVariant = requireNotNull(
                PreferenceStore.open(0, app, "InstallVariant").getString("install_variant", null)
            )
            MochaSdkInitializer.initialize(
                app,
                MonetizationConfig(campaignId, TestVariant.fromKey(installVariant), admobConfig)
            )
            JalbedorSdk.start(app, campaignId, admobConfig)

            val injectionContainer = InjectionContainer(app)

            // Six actions are added here, but they run only in the loop further down, after
            // injection and sync setup.
            val actions = PluginSetBuilder<Action>().apply {
                add(NoOpInitializer())
                add(EnableFlagInitializer())
                add(ActivationNotificationsInitializer())
                add(AnalyticsInitializer(AnalyticsProvider.getAnalytics()))
                add(MainActivityClassInitializer())
                add(AppsFlyerInitializer(app, AnalyticsProvider.getAnalytics()))
            }.items

            // Empty, single or unmodifiable copy, depending on how many plugins were added
            initializer.plugins = if (actions.isEmpty()) {
                Collections.emptySet()
            } else if (actions.size == 1) {
                Collections.singleton(actions[0])
            } else {
                // With more than one action the set is a HashSet, so the loop runs them in hash
                // order rather than the order added, and equal actions collapse to one.
                Collections.unmodifiableSet(HashSet(actions))
            }

            injectionContainer.themesProvider.get()
            val mainActivityProvider = injectionContainer.mainActivityProvider

            // Only MainAppActivity gets a factory; the string-keyed map passed below is empty.
            val activityComponentsProvider = Collections.singletonMap(
                MainAppActivity::class.java,
                mainActivityProvider
            )

            // ActivityCallbacks reads this injector back through HasAndroidInjector; Dagger's
            // dispatching injector throws for a class with no factory here.
            app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                activityComponentsProvider as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>,
                Collections.emptyMap()
            )

            if (SyncState.lock == null) {
                SyncState.lock = SyncState.SyncLock()
            }
            // After the block above the lock is set, so the sync status is built from
            // AppComponent.Holder.instance, which must already exist.
            if (SyncState.lock != null) {
                val appComponent = AppComponent.Holder.instance
                SyncState.syncStatus = SyncStatus(AppComponents(), appComponent)
                Checks.checkFromComponent(appComponent.getAccountManager())
            }
            // observeForever has no lifecycle owner, so this observer stays registered for the
            // life of the LiveData.
            MochaSdk.syncStatusLiveData().observeForever(
                SyncStatusObserver(SyncStatusHandler(context), 0)
            )

            for (action in initializer.plugins) {
                action.execute()
            }
            // Registered last, so activities created before this call are not injected by these
            // callbacks.
            app.registerActivityLifecycleCallbacks(initializer.lifecycleCallbacks)

            KeyboardExtensions.provider = KeyboardComponentsFactory.instance
        }
    }

    private inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is ActivationAwareFragment) {
                val application = activity.getApplication()
                // An ActivationAwareFragment activity whose application lacks HasAndroidInjector
                // fails fast with a message naming both classes.
                if (application !is HasAndroidInjector) {
                    throw RuntimeException(
                        String.format(
                            "%s does not implement %s",
                            application.javaClass.canonicalName,
                            HasAndroidInjector::class.java.canonicalName
                        )
                    )
                }
                val injector = application.androidInjector()
                Checks.checkNotNull(injector, application.javaClass, "%s.androidInjector() returned null")
                injector.inject(activity)

                if (activity is FragmentActivity) {
                    // Passing true also covers child fragments; each activity gets its own
                    // FragmentCallbacks.
                    activity.supportFragmentManager
                        .registerFragmentLifecycleCallbacks(
                                FragmentCallbacks(),
                                true
                        )
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Do nothing
        }

        override fun onActivityPaused(activity: Activity) {
            // Do nothing
        }

        override fun onActivityResumed(activity: Activity) {
            // Do nothing
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // Do nothing
        }

        override fun onActivityStarted(activity: Activity) {
            // Do nothing
        }

        override fun onActivityStopped(activity: Activity) {
            // Do nothing
        }
    }

    companion object {
        /**
         * Process-wide; once true, initialize returns at once on every later call.
         */
        var initialized = false
    }
}
