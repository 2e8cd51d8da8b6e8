/*
 * Posts a fixed reminder notification each time this receiver gets a broadcast. onReceive stores
 * the context in ctx before calling showDailyNotification, which reads that field, so the order
 * must hold. The notification uses the "Daily Reminder" channel, the default notification sound
 * and the app icon as its large image. Tapping it opens SplashScreenActivity and removes it.
 */
package com.lantavel.englishkeyboard.speechtotext.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lantavel.englishkeyboard.activities.SplashScreenActivity;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "Daily Notification";
    private Context ctx;

    private void showDailyNotification() {

        // This stays null below Android 8.0, where channels don't exist, and it is read only under
        // the matching version check further down.
        NotificationChannel notificationChannel = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            notificationChannel = new NotificationChannel(CHANNEL_ID, "Daily Reminder", importance);
        }

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.app_icon);

        // From Android 8.0 on, the channel's settings govern sound and vibration, so setVibrate
        // and setSound affect only older releases.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(icon)
                .setContentTitle("Speech to Text")
                .setContentText("Don't want to write? Type with speech to text converter!")
                .setVibrate(new long[]{1000})
                .setSound(uri)
                .setAutoCancel(true);

        Intent resultIntent = new Intent(ctx, SplashScreenActivity.class);

        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications.
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 1,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) ;

        mBuilder.setContentIntent(pendingIntent);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // With the fixed id 1, each new reminder replaces any still shown.
        mNotificationManager.notify(1, mBuilder.build());

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ctx = context;
        showDailyNotification();
    }
}
