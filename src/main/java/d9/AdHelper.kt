package d9

import android.app.Activity

/**
 * Shows the interstitial (when one is ready) before every third action that asks, then runs the
 * action; ads.AdHelper names this object too.
 */
object AdHelper {
    private var counter = 0

    fun showAdThen(activity: Activity, next: () -> Unit) {
        counter++
        if (counter % 3 == 0) InterstitialManager.instance.showAdThen(activity, next) else next()
    }

    fun resetCounter(value: Int) {
        counter = value
    }
}
