package com.qualeren.keyboard.framework

import app.setup.CrashHandler
import app.util.AppLog
import crashreport.CrashReporter
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 42: an uncaught exception is logged by the app's handlers, then handed on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UncaughtExceptionHandlerProviderTest {
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(original)

    @Test
    fun uncaughtExceptionIsLoggedThenHandedOn() {
        var handedOn: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        AppLog.errorHandler = CrashHandler
        UncaughtExceptionHandlerProvider().onCreate()

        val crash = IllegalStateException("boom in the keyboard")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handedOn)
        val reports = CrashReporter.getInstance().core.controller.reports
        assertTrue(reports.any { it.contains("boom in the keyboard") })
    }
}
