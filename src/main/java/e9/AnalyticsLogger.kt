package e9

import android.content.Context
import android.util.Log

/**
 * The com.lantavel screens' event log. Firebase Analytics is not in the build, so events go to
 * the system log under the tag "Analytics".
 */
class AnalyticsLogger private constructor(context: Context) {
    companion object {
        @Volatile
        private var instance: AnalyticsLogger? = null

        @JvmStatic
        fun getInstance(context: Context): AnalyticsLogger =
            instance ?: synchronized(this) { instance ?: AnalyticsLogger(context.applicationContext).also { instance = it } }
    }

    fun logEvent(event: String) {
        Log.d("Analytics", event)
    }
}
