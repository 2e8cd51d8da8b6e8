package e9

/** The daily reminder the speak & translate screen schedules: the one NotificationReceiver posts. */
typealias ReminderReceiver = com.lantavel.englishkeyboard.speechtotext.receiver.NotificationReceiver
