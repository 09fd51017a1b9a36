/*
 * Delivers push-message intents straight to MyFirebaseMessagingService and checks the notification
 * it posts. Tapping it must open Splash with the message's title and body as NotificationTitle and
 * NotificationBody. After a second message there must still be exactly one notification, now
 * carrying the new title.
 */
package com.example.heartratemonitorapp.utils

import android.app.NotificationManager
import android.content.Intent
import com.example.heartratemonitorapp.activities.Splash
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @Test
    fun aPushMessagePostsANotificationWhoseTapOpensSplashWithItsTitleAndBody() {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("title", "Check-up").putExtra("body", "Time to measure")
        // The message travels as title and body extras on the Firebase message action, delivered
        // through the service's start command.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Splash::class.java.name, tap.component!!.className)
        assertEquals("Check-up", tap.getStringExtra("NotificationTitle"))
        assertEquals("Time to measure", tap.getStringExtra("NotificationBody"))

        val next = Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("title", "Steps").putExtra("body", "Goal reached")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, next).create().startCommand(0, 2)
        val nextTap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        assertEquals("Steps", nextTap.getStringExtra("NotificationTitle"))
    }
}
