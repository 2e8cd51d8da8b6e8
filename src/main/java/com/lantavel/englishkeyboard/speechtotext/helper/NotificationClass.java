/*
 * Schedules and cancels a daily repeating alarm that broadcasts to NotificationReceiver.
 * setAlarmTime turns a 12-hour clock time into the next future Calendar instant, which
 * setDailyNotification hands to AlarmManager as the first trigger. cancelDailyNotification
 * rebuilds a matching PendingIntent to remove that alarm.
 */
package com.Lantavel.englishkeyboard.speechtotext.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lantavel.englishkeyboard.speechtotext.receiver.NotificationReceiver;

import java.util.Calendar;

public class NotificationClass {

    private Context context;

    public NotificationClass(Context context) {
        this.context = context;
    }

    /**
     * amPm is compared case-sensitively with "am", so any other string, including "AM", selects
     * PM. Calendar.HOUR runs 0 to 11, so 12 maps to 0: 12 with "am" is midnight and 12 with "pm"
     * is noon.
     */
    public Calendar setAlarmTime(int hour, int minute, String amPm) {
        Calendar calendar = Calendar.getInstance();

        if (hour == 12)
            calendar.set(Calendar.HOUR, 0);
        else
            calendar.set(Calendar.HOUR, hour);

        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (amPm.equals("am")) {
            calendar.set(Calendar.AM_PM, Calendar.AM);

        } else {
            calendar.set(Calendar.AM_PM, Calendar.PM);

        }
        // If today's time has already passed, the trigger moves 24 hours ahead. For example, at
        // 15:00 a request for 9:30 "am" gives 9:30 tomorrow.
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {

            calendar.setTimeInMillis(calendar.getTimeInMillis() + (24 * 60 * 60 * 1000));

        }

        return calendar;
    }

    /**
     * A fixed request code of 1 with the same receiver means a later call replaces the earlier
     * alarm. FLAG_UPDATE_CURRENT refreshes its extras; immutable, as Android 12 and later require.
     */
    public void setDailyNotification(Calendar calendar) {
        int id = 1;
        Intent myIntent = new Intent(context, NotificationReceiver.class);
        myIntent.putExtra("ID", String.valueOf(id));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);



        // RTC_WAKEUP uses wall-clock time and wakes the device, and INTERVAL_DAY repeats the
        // broadcast every 24 hours after the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (AlarmManager.INTERVAL_DAY), pendingIntent);

    }

    /**
     * AlarmManager matches PendingIntents by request code and intent target, not extras, so
     * passing 1 removes the alarm set by setDailyNotification. pendingIntent.cancel() then voids
     * the PendingIntent itself.
     */
    public void cancelDailyNotification(int id) {
        Intent myIntent = new Intent(context, NotificationReceiver.class);
        myIntent.putExtra("ID", String.valueOf(id));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id,
                myIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
