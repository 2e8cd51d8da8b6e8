/*
 * Shows a high-importance local notification for each Firebase Cloud Messaging message that
 * reaches onMessageReceived. On API 26 and above it first registers a channel named after the app,
 * with lights and a vibration pattern. It then builds a notification titled with the app name,
 * whose text is the message's body, and posts it. Every message is posted under the same
 * notification id, so a newer message replaces the one still on screen instead of adding another.
 */
package com.example.speechtotextconverternazmain.network

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.speechtotextconverternazmain.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class MyFirebaseInstanceIdService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val payload: JSONObject
        // The data map is wrapped as JSON, but the shown text comes from the notification part,
        // or from the data's body for a data-only message.
        val jsonMap = remoteMessage.data
        payload = JSONObject(jsonMap)


        val channelId = getString(R.string.app_name)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Vibration timings in milliseconds alternate between off and on: wait 0, vibrate 1000,
        // pause 500, vibrate 1000.
        val pattern = longArrayOf(0, 1000, 500, 1000)

        // Notification channels exist only from API 26. On older devices the sound, vibration and
        // lights come from setDefaults(DEFAULT_ALL) instead.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            channel.description = ""
            channel.enableLights(true)
            channel.vibrationPattern = pattern
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }

        val mBuilder = NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.notification?.body ?: remoteMessage.data["body"])
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.image_2)
                .setColor(Color.BLUE)

        val notificationId = 1000
        notificationManager.notify(notificationId, mBuilder.build())


    }
}
