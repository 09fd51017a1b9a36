/*
 * Turns each incoming push message into a system notification that opens the Splash screen and
 * passes it the message's title, body and image URL as extras. onMessageReceived reads the
 * notification fields and hands them to generateNotification. That method builds the intent, wraps
 * it in a pending intent, makes sure the "CHANNEL_ID" channel exists on Android 8 and later, and
 * posts the result under one fixed ID. onNewToken only defers to the base class.
 */
package com.example.heartratemonitorapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.Splash
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService: FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // If the message has no notification part, title and body are null, and the image extra
        // becomes the text "null" because Kotlin's toString on a null gives that.
        generateNotification(message.notification?.title, message.notification?.body,message.notification?.imageUrl.toString())
    }


    fun generateNotification(title: String?, message: String?, image:String) {

        val intent = Intent(this, Splash::class.java)
        // If Splash is already in the task, the activities above it are closed, and that instance
        // receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("NotificationTitle", title)
        intent.putExtra("NotificationBody", message)
        intent.putExtra("NotificationImage", image)

        // Apps targeting Android 12 or later must state mutability, so this cannot be dropped.
        // The intent is the same for every message, so its extras are updated to this message's.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // The channel ID here must match the one created below, or the notification is not shown
        // on Android 8 and later.
        val notification =
            NotificationCompat.Builder(applicationContext, "CHANNEL_ID")
            .setSmallIcon(R.drawable.app_icon)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setSubText(message)
            .setVibrate(longArrayOf(1000,1000,1000,1000))
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8; creating a channel whose ID already exists makes no
        // second one, so repeating this for each message keeps a single channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("CHANNEL_ID", "CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Because the ID is always 0, each message replaces the previous notification, and with
        // setOnlyAlertOnce a replacement for one still showing makes no new sound or vibration.
        notificationManager.notify(0, notification.build())

    }
}
