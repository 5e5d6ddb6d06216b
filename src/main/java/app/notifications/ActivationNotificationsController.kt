package app.notifications

import ad.pipeline.FragmentUtils
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.keyboard.setup.AppComponent
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import java.util.concurrent.TimeUnit

/**
 * Schedules the activation reminders when the app starts: one [ActivationNotificationsScheduler]
 * run 5 minutes later ("trigger 5min") and one 24 hours later. Each is scheduled once (an existing
 * one is kept); the worker decides at run time whether the keyboard still needs a reminder.
 */
class ActivationNotificationsController(
    private val fragmentUtils: FragmentUtils,
    appComponent: AppComponent,
) {
    init {
        val workManager = WorkManager.getInstance(appComponent.getContext())
        schedule(workManager, "activation_notification_5min", "trigger 5min", 5, TimeUnit.MINUTES)
        schedule(workManager, "activation_notification_24h", "trigger 24h", 24, TimeUnit.HOURS)
    }

    private fun schedule(workManager: WorkManager, name: String, trigger: String, delay: Long, unit: TimeUnit) {
        val request = OneTimeWorkRequest.Builder(ActivationNotificationsScheduler::class.java)
            .setInitialDelay(delay, unit)
            .setInputData(Data.Builder().putString("trigger", trigger).build())
            .build()
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, request)
    }
}
