package com.qualeren.keyboard.framework

import com.calsara.keyboard.Device
import crashreport.CrashReporter
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Once the app has started, an exception nothing catches, on any thread, is written to
 * the app's crash log. Own sandbox (instrumentedPackages): the app initialises once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], instrumentedPackages = ["sandbox.UncaughtExceptionHandlerProviderTest"])
class UncaughtExceptionHandlerProviderTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    @Test
    fun anUncaughtExceptionIsLogged() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Device.startProviders(RuntimeEnvironment.getApplication())
        Thread({ throw IllegalStateException("boom in the keyboard") }, "worker").apply { start(); join() }

        Thread.setDefaultUncaughtExceptionHandler(before)
        val reports = CrashReporter.getInstance().core.controller.reports
        assertTrue(reports.toString(), reports.any { "on thread \"worker\"" in it && "boom in the keyboard" in it })
    }
}
