package b9

import android.content.Context
import utils.AppUtils

/** Whether the daily reminder alarm has been set (it repeats by itself once set). */
class ReminderPrefs(private val context: Context) {
    fun isScheduled() = AppUtils.getPrefs(context).getBoolean(KEY, false)

    fun setScheduled(scheduled: Boolean) = AppUtils.getPrefs(context).edit().putBoolean(KEY, scheduled).apply()

    private companion object {
        const val KEY = "dailyReminderScheduled"
    }
}
