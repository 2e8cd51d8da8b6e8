/*
 * Checks two daily reminder paths through the AlarmManager and NotificationManager shadows.
 * AlarmHelper schedules a repeating wake-up alarm to DailyNotificationReceiver, and firing that
 * alarm posts the reminder. NotificationClass schedules and cancels an alarm to
 * NotificationReceiver. opensSplash checks that a notification's tap opens the splash screen
 * through an immutable PendingIntent and returns that intent so its extras can be read.
 */
package com.Lantavel.englishkeyboard.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.Lantavel.englishkeyboard.classes.DailyNotificationReceiver
import com.Lantavel.englishkeyboard.speechtotext.helper.NotificationClass
import com.VoiceKeyboard.Englishvoicekeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The daily reminders: scheduled every day, and each posts a notification that opens the splash. */
@RunWith(RobolectricTestRunner::class)
class DailyReminderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications = shadowOf(manager)
    private val splash = "com.lantavel.englishkeyboard.activities.SplashScreenActivity"

    private fun opensSplash(notification: Notification): Intent {
        // The tap action must be immutable; the last saved intent is the one the PendingIntent
        // would send.
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isImmutable)
        val intent = tap.savedIntents.last()
        assertEquals(splash, intent.component?.className)
        return intent
    }

    @Test
    fun theAlarmAtSevenPmPostsTheReminderInItsChannel() {
        val helper = AlarmHelper(context)
        // Trace: 7 with pm becomes hour 19, as asserted next.
        val time = helper.setAlarmTime(7, 0, "pm")
        assertEquals(19, time.get(Calendar.HOUR_OF_DAY))
        // Expected alarm: RTC_WAKEUP at that calendar's millis, repeating every INTERVAL_DAY and
        // aimed at DailyNotificationReceiver.
        helper.setAlarmEveryDay(time)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(time.timeInMillis, alarm.triggerAtTime)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertTrue(shadowOf(alarm.operation).isImmutable)
        assertEquals(DailyNotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)

        // Firing sends the broadcast; idling lets the receiver run before the notifications are
        // read.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if no notification or more than one was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("default_channel_id", posted.channelId)
        // The channel must exist, not only be named on the notification.
        assertNotNull(manager.getNotificationChannel("default_channel_id"))
        assertEquals(context.getString(R.string.notification_text), posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(context.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE))
        opensSplash(posted)
    }

    @Test
    fun theWordNotificationOpensTheSplashAndTheNineAmReminderCanBeCancelled() {
        // The receiver is called directly with an empty Intent, and that is enough for it to post
        // the word notification.
        DailyWordNotification().onReceive(context, Intent())
        val word = notifications.allNotifications.single()
        assertEquals("default_channel_id", word.channelId)
        assertTrue(opensSplash(word).getBooleanExtra("isWordNotification", false))

        val reminder = NotificationClass(context)
        reminder.setDailyNotification(reminder.setAlarmTime(9, 0, "am"))
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertTrue(shadowOf(alarm.operation).isImmutable)
        assertEquals("com.lantavel.englishkeyboard.speechtotext.receiver.NotificationReceiver",
            shadowOf(alarm.operation).savedIntent.component?.className)
        // Cancelling with 1 must remove the alarm just scheduled, leaving none pending.
        reminder.cancelDailyNotification(1)
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
