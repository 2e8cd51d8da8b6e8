/*
 * Posts a high-priority reminder notification each time a broadcast arrives; tapping it opens
 * SplashScreenActivity. onReceive reads the notification text resource and passes it to
 * createNotification. createNotification fetches the NotificationManager on first use and, on
 * Android 8 and later, creates the notification channel if it is missing. It then builds the
 * notification and posts it. Because it always posts under id 0, a new notification replaces one
 * still showing instead of stacking.
 */
package com.Lantavel.englishkeyboard.classes;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lantavel.englishkeyboard.activities.SplashScreenActivity;
import com.Lantavel.englishkeyboard.activities.WeeklyNotificationPrefs;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

public class DailyNotificationReceiver extends BroadcastReceiver {
    /**
     * Fetched in createNotification on first use and reused by later calls on the same instance.
     */
    private NotificationManager notifManager;

    WeeklyNotificationPrefs weeklyNotificationPrefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        weeklyNotificationPrefs = new WeeklyNotificationPrefs(context);
        // The resource text becomes the ticker; createNotification reads the same resource again
        // for the content text.
        String title = context.getResources().getString(R.string.notification_text);

        createNotification(title, context);
    }

    public void createNotification(String aMessage, Context context) {

        // All notifications share this one channel id. Once the channel exists, the system owns
        // its importance and vibration settings, so editing the values below does not change an
        // installed channel.
        final String NOTIFICATION_CHANNEL_ID = "default_channel_id";

        if (notifManager == null) {
            notifManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating the channel only when absent keeps the settings from its first creation.
            if (notifManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default Channel", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                // Alternating off/on durations in milliseconds, starting with a 100 ms pause
                // before the first vibration.
                long[] vibrationPattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
                notificationChannel.setVibrationPattern(vibrationPattern);
                notifManager.createNotificationChannel(notificationChannel);
            }

            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

            // CLEAR_TOP together with SINGLE_TOP brings an existing splash screen instance forward
            // and delivers the intent to it instead of stacking a new copy.
            Intent intent = new Intent(context, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with the same intent means every notification reuses one
            // PendingIntent. Immutable, as Android 12 and later require.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            builder.setContentTitle(context.getString(co.mobiwise.materialintro.R.string.app_name))
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentText(context.getString(R.string.notification_text))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)
                    .setTicker(aMessage)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Below Android 8 the channel id is ignored, so the priority set on the builder
            // decides how prominently the notification appears.
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            Intent intent = new Intent(context, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(context.getString(co.mobiwise.materialintro.R.string.app_name))
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentText(context.getString(R.string.notification_text))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(aMessage)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
        }

        Notification notification = builder.build();
        notifManager.notify(0, notification);
    }
}
