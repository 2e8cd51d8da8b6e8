package utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs a screen's events to Firebase Analytics: the event name with one value. */
class AnalyticsLogger(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(event: String, value: String) {
        analytics.logEvent(event.replace(' ', '_'), Bundle().apply { putString("value", value) })
    }
}
