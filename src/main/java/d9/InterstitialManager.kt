/*
 * Holds at most one interstitial ad at a time. loadAd requests an ad only when none is held, none
 * is loading and the app is not marked purchased. showAdThen shows the held ad, sets
 * OpenApp.isShowingAd while it is on screen, drops the ad on dismissal and then runs the caller's
 * next step. After a dismissal, another loadAd call is needed before a second ad can show.
 */
package d9

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lantavel.englishkeyboard.ads.OpenApp
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import utils.AppUtils

/** The interstitial of the com.lantavel screens, loaded by the splash and shown between screens. */
class InterstitialManager private constructor() {
    companion object {
        val instance: InterstitialManager by lazy { InterstitialManager() }
    }

    private var interstitialAd: InterstitialAd? = null
    /**
     * Stops a second request while the first is in flight, and is cleared on both load outcomes.
     */
    private var isLoading = false

    fun loadAd(activity: Activity) {
        if (interstitialAd != null || isLoading || AppUtils.isPurchased(activity)) return
        isLoading = true
        InterstitialAd.load(activity, activity.getString(R.string.admob_interistitial), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

    /** Shows the loaded ad and runs [next] once it is closed; with no ad ready, runs [next] at once. */
    fun showAdThen(activity: Activity, next: () -> Unit) {
        val ad = interstitialAd
        // When the app is purchased or no ad is held, the call goes straight to the next step.
        if (ad == null || AppUtils.isPurchased(activity)) {
            next()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                OpenApp.isShowingAd = false
                // Cleared before next runs so that the following loadAd fetches a fresh ad.
                interstitialAd = null
                next()
            }

            override fun onAdShowedFullScreenContent() {
                OpenApp.isShowingAd = true
            }
        })
        ad.show(activity)
    }
}
