package m9

import android.content.Context
import utils.AppUtils

/** Counts the visits of the saved-translations screen (the interstitial shows from the third on). */
object LaunchCounter {
    private const val KEY = "historyLaunches"

    @JvmStatic
    fun getLaunchCount(context: Context) = AppUtils.getPrefs(context).getInt(KEY, 0)

    @JvmStatic
    fun incrementLaunchCount(context: Context) =
        AppUtils.getPrefs(context).edit().putInt(KEY, getLaunchCount(context) + 1).apply()
}
