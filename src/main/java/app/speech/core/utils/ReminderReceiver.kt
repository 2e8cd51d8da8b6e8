package app.speech.core.utils

import com.lantavel.englishkeyboard.speechtotext.receiver.NotificationReceiver

/** The daily reminder TestActivity schedules: the one NotificationReceiver posts. */
class ReminderReceiver : NotificationReceiver()
