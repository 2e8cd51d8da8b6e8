package helpers

import android.app.Activity
import d9.AdDisplay

object NavigationHelper {
    @JvmStatic
    fun open(activity: Activity, action: () -> Unit) = action()

    /** The interstitial if one is ready, then [action]. */
    @JvmStatic
    fun openWithAd(activity: Activity, action: () -> Unit) = AdDisplay.showAdThen(activity, action)
}
