/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived logs the message and, on Android 8.0 and later, registers a high-importance
 * channel whose id comes from the notification_channel_id resource. It then builds a notification
 * titled with the app name. Its text is the notification payload's body, or the data payload's
 * "body" entry when the message has no notification part. Every message is posted under the fixed
 * id 1000, so a newer one replaces any still showing.
 */
package com.lantavel.englishkeyboard.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Log.e("Notification Content ", remoteMessage.getNotification() == null ? String.valueOf(data) : remoteMessage.getNotification().getTitle() + " - " + remoteMessage.getNotification().getBody());
        JSONObject object = new JSONObject(data);
        String CHANNEL_ID = getString(R.string.notification_channel_id);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Vibration timing in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
        long pattern[] = {0, 1000, 500, 1000};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), importance);
            mChannel.setDescription("");
            mChannel.enableLights(true);
            mChannel.setVibrationPattern(pattern);
            mChannel.enableVibration(true);
            // Re-creating an existing channel id leaves its importance, lights and vibration as
            // first registered, so these settings apply only on the first message.
            mNotificationManager.createNotificationChannel(mChannel);

        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : data.get("body"))
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification);

        // This replaces the accent colour set above, because the last setColor call wins.
        mBuilder.setColor(Color.rgb(30, 136, 209));

        mNotificationManager.notify(1000, mBuilder.build());

    }


}
