package admanager

import android.app.Activity
import d9.AdDisplay

/** The interstitial between the text on photo screens. */
object AdManager {
    /** Pictures opened since the screen was last left. */
    var count = 0
        private set

    fun setCount(value: Int) {
        count = value
    }

    fun showInterstitial(activity: Activity, next: () -> Unit) {
        count++
        AdDisplay.showAdThen(activity, next)
    }
}
