package prefs

import android.content.Context
import utils.AppUtils

/**
 * Counts the openings of text on photo (tracking.LaunchCounter.update); once it has been opened,
 * the home tile shows its plain picture instead of the new one.
 */
object LaunchCounter {
    private const val KEY = "textOnPhotoLaunches"

    @JvmStatic
    fun isReached(context: Context) = AppUtils.getPrefs(context).getInt(KEY, 0) >= 1

    @JvmStatic
    fun update(context: Context) {
        val prefs = AppUtils.getPrefs(context)
        prefs.edit().putInt(KEY, prefs.getInt(KEY, 0) + 1).apply()
    }
}
