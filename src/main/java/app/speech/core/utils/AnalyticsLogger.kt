package app.speech.core.utils

import android.content.Context

/** Logs an event with a value (see e9.AnalyticsLogger). */
class AnalyticsLogger(private val context: Context) {
    fun logEvent(event: String, value: String) = e9.AnalyticsLogger.getInstance(context).logEvent("$event: $value")
}
