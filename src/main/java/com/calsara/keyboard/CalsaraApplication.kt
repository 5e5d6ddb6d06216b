/*
 * Sets up process-wide error reporting, then copies old preferences into the store from
 * CloseUtils, then runs AppInitializer. Copying happens only when the new store is empty and the
 * framework default preferences still hold values. It also hands Dagger's dispatching injector to
 * Android components and gives WorkManager its configuration. The copy finishes inside onCreate
 * before initialization starts, so anything AppInitializer starts reads the copied values.
 */
package com.calsara.keyboard

import android.app.Application
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import app.plugins.ErrorPlugins
import app.setup.AppInitializer
import app.setup.CrashHandler
import app.setup.ExceptionCallback
import app.storage.CloseUtils
import app.util.AppLog
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

@Suppress("unused")
class CalsaraApplication : Application(), HasAndroidInjector, Configuration.Provider {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()

        // Set before anything else in onCreate so that errors AppLog reports during the rest of
        // startup already reach CrashHandler.
        AppLog.errorHandler = CrashHandler

        // uncaught errors
        val exceptionLogger: (Throwable) -> Unit = { AppLog.logThrowable(it) }
        // Errors passed to ErrorPlugins end up in AppLog.logThrowable through this lambda.
        ErrorPlugins.errorHandler = ExceptionCallback(0, exceptionLogger)

        // Prevent loss of preferences
        val baseContext = this
        val legacyPrefs = PreferenceManager.getDefaultSharedPreferences(baseContext)
        val prefs = CloseUtils.defaultSharedPreferences(baseContext)
        // The copy happens at most once: after it runs the new store is no longer empty, so later
        // launches skip it, and an empty legacy store leaves nothing to copy.
        if (prefs.all.isEmpty() && legacyPrefs.all.isNotEmpty()) {
            // The core-ktx edit block collects every put and applies them together when the block
            // ends.
            prefs.edit {
                // Each entry is written with the putter that matches its runtime type; a value of
                // any other type falls through the when and is not copied.
                legacyPrefs.all.forEach { (key, value) ->
                    when (value) {
                        is String -> putString(key, value)
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Float -> putFloat(key, value)
                        is Boolean -> putBoolean(key, value)
                        is Set<*> -> try {
                            @Suppress("UNCHECKED_CAST")
                            val stringSet = value as Set<String>
                            putStringSet(key, stringSet)
                        } catch (ignored: Throwable) {
                        }
                        // Null values are skipped, so their keys stay absent from the new store.
                        null -> Unit
                    }
                }
            }
        }

        // Runs after the copy, so initialized components see the migrated preferences.
        AppInitializer.Launcher.initialize(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Plain builder defaults; nothing is customized for WorkManager here.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().build()
    }
}
