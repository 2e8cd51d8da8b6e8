package d9

import android.app.Activity

object AdDisplay {
    /** The interstitial if one is ready, then [next]. */
    fun showAdThen(activity: Activity, next: () -> Unit) = InterstitialManager.instance.showAdThen(activity, next)
}
