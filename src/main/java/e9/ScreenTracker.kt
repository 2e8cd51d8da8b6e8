package e9

import android.content.Context

/** Logs a screen's event with a value (see AnalyticsLogger). */
class ScreenTracker(private val context: Context) {
    fun log(event: String, value: String) = AnalyticsLogger.getInstance(context).logEvent("$event: $value")
}
