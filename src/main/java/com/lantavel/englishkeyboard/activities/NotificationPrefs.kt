package com.lantavel.englishkeyboard.activities

import android.content.Context
import b9.ReminderPrefs

/** TestActivity's "daily reminder set" flag: the speak & translate screen's (b9.ReminderPrefs). */
class NotificationPrefs(context: Context) {
    private val prefs = ReminderPrefs(context)

    fun isReminderScheduled() = prefs.isScheduled()

    fun setReminderScheduled(scheduled: Boolean) = prefs.setScheduled(scheduled)
}
