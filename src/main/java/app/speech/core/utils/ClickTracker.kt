/*
 * Wraps e9.AnalyticsLogger to log each tap's name; getInstance builds a new tracker on every call,
 * bound to the application context.
 */
package app.speech.core.utils

import android.content.Context

/** Logs taps (see e9.AnalyticsLogger). */
class ClickTracker private constructor(private val context: Context) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ClickTracker(context.applicationContext)
    }

    fun trackClick(name: String) = e9.AnalyticsLogger.getInstance(context).logEvent(name)
}
