/*
 * Answers a broadcast by posting a fixed-text, high-importance notification that opens
 * SplashScreenActivity with the extra isWordNotification set to true. Every post uses the same id,
 * so a new notification replaces one that is still showing instead of stacking.
 */
package com.Lantavel.englishkeyboard.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lantavel.englishkeyboard.activities.SplashScreenActivity;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

public class DailyWordNotification extends BroadcastReceiver {

    /**
     * Serves as both the notification id and the request code of the back-stack PendingIntent.
     */
    long uid = 1122;
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {


        this.context = context;

        generateNotificaton("French text to speech is ready for audio creation","Tap to open..",context);
    }


    public void generateNotificaton(String heading, String body, Context context)
    {
        Intent intent=new Intent(context, SplashScreenActivity.class);
        intent.putExtra("isWordNotification",true);
        // CLEAR_TASK together with NEW_TASK starts the activity in a fresh task and drops any
        // activities already in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent=PendingIntent.getActivity(context,1,intent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager)  context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        // From Android 8 a notification is shown only in a channel: the reminders' one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it in place, so this can run on every
            // post; from Android 8 the channel's settings, not the builder's sound, vibration and
            // lights, decide how it alerts.
            notificationManager.createNotificationChannel(new NotificationChannel("default_channel_id", "Default Channel", NotificationManager.IMPORTANCE_HIGH));
        }
        // The vibration pattern waits 1000 ms and then vibrates for 1000 ms, the light flashes red
        // for 3000 ms on and 3000 ms off, and auto-cancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( context, "default_channel_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setContentTitle(heading)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{1000, 1000})
                .setLights(Color.RED, 3000, 3000)
                .setAutoCancel(true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Puts the parent activities declared for SplashScreenActivity beneath it, so Back from
        // the opened screen walks up that chain.
        stackBuilder.addParentStack(SplashScreenActivity.class);
        stackBuilder.addNextIntent(intent);
        notificationBuilder.setContentIntent(pendingIntent);
        // This is the last content intent set, so a tap fires this back-stack PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes its extras on each post.
        notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(
                (int) uid , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        notificationManager.notify((int) uid, notificationBuilder.build());
    }
}
