package ads

import android.app.Activity
import d9.AdDisplay

/** Screens opened since the dictation screen was last left. */
var counter = 0
    private set

fun setCounter(count: Int) {
    counter = count
}

/** The interstitial if one is ready, then [next]. */
fun showAdThen(activity: Activity, next: () -> Unit) {
    counter++
    AdDisplay.showAdThen(activity, next)
}

/** The interstitial if one is ready, then [next] (a result is shown after it). */
fun showAdThenRun(activity: Activity, next: () -> Unit) = AdDisplay.showAdThen(activity, next)
