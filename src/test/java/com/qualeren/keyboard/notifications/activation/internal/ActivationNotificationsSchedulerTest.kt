package com.qualeren.keyboard.notifications.activation.internal

import keystore.AndroidKeyStoreProvider
import org.junit.BeforeClass
import android.app.NotificationManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor

/** The 5-minute reminder, run while the keyboard is not enabled, posts a notification that opens the activation flow. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ActivationNotificationsSchedulerTest"])
class ActivationNotificationsSchedulerTest {
    @Test
    fun fiveMinuteReminderOpensActivation() {
        val app = RuntimeEnvironment.getApplication()
        val input = Data.Builder().putString("trigger", "trigger 5min").build()
        // As WorkManager hands them in; the executors, factory and updaters that doWork does not use stay empty.
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), input,
            emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, null, null, null, null) as WorkerParameters
        val result = ActivationNotificationsScheduler(app, params).doWork()
        assertEquals(ListenableWorker.Result.success(), result)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        val name = app.getString(R.string.mocha_keyboard_name)
        assertEquals(app.getString(R.string.mocha_activation_notifications_5min_title, name), shadowOf(posted).contentTitle)
        assertEquals(ActivationActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
        }
    }
}
