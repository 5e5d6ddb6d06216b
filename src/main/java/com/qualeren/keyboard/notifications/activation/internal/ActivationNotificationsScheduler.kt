/*
 * Runs as a background job that picks at most one activation reminder from the keyboard's
 * activation state and the "trigger" input, then sends it. doWork first fills the lateinit fields
 * from the shared component graph, and only after that can keyboardName and the string lookups use
 * context. Not enabled gives a 5-minute or 24-hour reminder, depending on the trigger. Enabled but
 * neither selected nor marked completed in onboarding gives a "switch" reminder. Otherwise nothing
 * is sent.
 */
package com.qualeren.keyboard.notifications.activation.internal

import app.activation.ActivationLauncher
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalbedor.keyboard.R
import di.Components
import library.AppLibrary
import notification.ActivationNotification
import notification.NotificationSender
import app.activation2.OnboardingPreferences

class ActivationNotificationsScheduler(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    /**
     * Assigned only at the start of doWork; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var notificationSender: NotificationSender
    lateinit var activationExtensions: ActivationLauncher
    lateinit var activationHistory: OnboardingPreferences

    /**
     * Reads context on every access, so it works only once doWork has set context.
     */
    val keyboardName get() = context.getString(R.string.mocha_keyboard_name)

    override fun doWork(): Result {
        val component = Components.component
        activationExtensions = component.coreComponent.activationExtensions()
        notificationSender = AppLibrary.notificationSender()
        context = component.coreComponent.context
        activationHistory = OnboardingPreferences(component.coreComponent.context)

        // Only the exact value "trigger 5min" picks the 5-minute text; any other value, including
        // a missing key (null), gets the 24-hour text.
        val trigger = inputData.getString("trigger")
        val activationEnabled = activationExtensions.activationState.isEnabled()
        val activationSelected = activationExtensions.activationState.isSelected()

        val notification = when (activationEnabled) {
            false -> if (trigger == "trigger 5min") {
                ActivationNotification(
                    title = context.getString(R.string.mocha_activation_notifications_5min_title, keyboardName),
                    text = context.getString(R.string.mocha_activation_notification_5min_content, keyboardName),
                    intent = Intent(context, ActivationLauncher.activityClass),
                    notificationId = 1
                )
            } else {
                // Unlike the other reminders, this body text gets no keyboard name.
                ActivationNotification(
                    title = context.getString(R.string.mocha_activation_notification_24h_title, keyboardName),
                    text = context.getString(R.string.mocha_activation_notification_24h_content),
                    intent = Intent(context, ActivationLauncher.activityClass),
                    notificationId = 1
                )
            }

            // Finishing onboarding counts like being selected. For example, enabled=true,
            // selected=false, activationCompleted=true gives null, so no reminder is sent.
            true -> when (activationSelected || activationHistory.activationCompleted) {
                // All three reminders share notificationId 1.
                false -> ActivationNotification(
                    title = context.getString(R.string.mocha_activation_notification_switch_title, keyboardName),
                    text = context.getString(R.string.mocha_activation_notification_switch_content),
                    intent = Intent(context, ActivationLauncher.activityClass),
                    notificationId = 1
                )

                true -> null
            }
        }
        notification?.let { notificationSender.send(it) }

        // Success is returned whether or not a reminder was sent, so the work is never retried.
        return Result.success()
    }
}
