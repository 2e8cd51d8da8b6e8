/*
 * Turns a 12-hour clock time into the next future moment and registers a daily repeating wake-up
 * alarm for it that broadcasts to DailyNotificationReceiver. Callers pass the Calendar from
 * setAlarmTime to setAlarmEveryDay, and each new alarm replaces the earlier one.
 */
package com.Lantavel.englishkeyboard.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.Lantavel.englishkeyboard.classes.DailyNotificationReceiver;

import java.util.Calendar;

public class AlarmHelper {

    /**
     * Used to build the intent and to fetch the AlarmManager; set once by the constructor.
     */
    public Context mContext;

    public AlarmHelper(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Expects hours 1 to 12 and treats any amPmString other than "am" (in any case) as PM; the
     * date starts as today.
     */
    public Calendar setAlarmTime(int hours, int minuts, String amPmString) {
        Calendar myalarmtime = Calendar.getInstance();
        // Calendar.HOUR runs 0 to 11, so 12 becomes 0: 12 am gives midnight and 12 pm gives noon.
        if (hours == 12) {
            myalarmtime.set(Calendar.HOUR, 0);
        } else {
            myalarmtime.set(Calendar.HOUR, hours);
        }

        myalarmtime.set(Calendar.MINUTE, minuts);
        myalarmtime.set(Calendar.SECOND, 0);
        myalarmtime.set(Calendar.MILLISECOND, 0);
        if (amPmString.equalsIgnoreCase("am"))
            myalarmtime.set(Calendar.AM_PM, Calendar.AM);
        else
            myalarmtime.set(Calendar.AM_PM, Calendar.PM);


        // Time already passed today: schedule for tomorrow
        if ((System.currentTimeMillis()) > (myalarmtime.getTimeInMillis())) {
            // Adds 86,400,000 ms: asking for 7:00 am at 9:30 am yields 7:00 am tomorrow.
            myalarmtime.setTimeInMillis(myalarmtime.getTimeInMillis() + (1000 * 60 * 60 * 24));
        }


        return myalarmtime;
    }


    public void setAlarmEveryDay(Calendar mytime1) {


        Intent myintent = new Intent(mContext, DailyNotificationReceiver.class);


        // Every call uses the same request code and intent, so FLAG_UPDATE_CURRENT reuses one
        // PendingIntent and a new alarm replaces the earlier one. Immutable, as Android 12 and
        // later require.
        PendingIntent myPendingIntent = PendingIntent.getBroadcast(mContext, 4322,
                myintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        AlarmManager alarmManager;

        alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP uses wall-clock time and wakes the device; after the first trigger the alarm
        // repeats every INTERVAL_DAY.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, mytime1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, myPendingIntent);


    }




}
