/*
 * Feeds the messaging service a raw receive intent under Robolectric and inspects what it posts
 * through the shadow NotificationManager. Each test creates the service, calls handleIntent with
 * title and body extras, then reads the notification posted with id 0. The first test also fires
 * that notification's content intent. It checks, through the application shadow, that this starts
 * an ACTION_VIEW of the URL from the open-url-in-browser extra. The second test checks that a
 * message without a title leaves the title null but keeps the body.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message that carries a URL shows a notification whose tap opens that URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomFirebaseMessagingServiceTest {
    @Test
    fun pushWithUrlOpensItFromTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's lifecycle so it is set up before handleIntent, and get()
        // returns the instance.
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        // The message as FCM hands it to the manifest's messaging service: notification keys and the data payload.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "New themes")
                .putExtra("gcm.notification.body", "Twelve new themes are in")
                .putExtra("open-url-in-browser", "https://example.com/themes")
        )

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("New themes", shadowOf(notification).contentTitle)
        // Sending the PendingIntent makes Robolectric record the activity start, which the next
        // line reads.
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/themes", opened.dataString)
    }

    @Test
    fun pushWithoutTitleShowsNoTitleText() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:2")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.body", "Twelve new themes are in")
        )

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        // No gcm.notification.title extra was sent, so the shown title stays null.
        assertNull(shadowOf(notification).contentTitle)
        assertEquals("Twelve new themes are in", shadowOf(notification).contentText)
    }
}
