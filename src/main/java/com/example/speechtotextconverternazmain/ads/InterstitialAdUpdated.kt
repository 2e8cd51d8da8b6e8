/*
 * Holds one app-wide interstitial and shows it between screen actions. loadInterstitialAd requests
 * an ad unless one is held, one is loading, or the user has purchased. showInterstitial shows the
 * held ad and runs the follow-up action when it closes, then drops the ad and starts the next
 * load, so each ad is shown once. While an ad is on screen it sets OpenApp.isInterstitialShown,
 * which holds back the app-open ad.
 */
package com.example.speechtotextconverternazmain.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import hindi.chat.keyboard.R
import hindi.chat.keyboard.util.isAlreadyPurchased

/** The app-wide interstitial that the screens show between actions (see AdMethods.kt). */
class InterstitialAdUpdated private constructor() {
    companion object {
        val instance: InterstitialAdUpdated by lazy { InterstitialAdUpdated() }
    }

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    fun loadInterstitialAd(activity: Activity) {
        if (interstitialAd != null || isLoading || isAlreadyPurchased(activity)) return
        isLoading = true
        InterstitialAd.load(activity, activity.getString(R.string.admob_interistitial), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
                    // A failure only clears the flag, so the next showInterstitial runs its action
                    // at once and retries the load.
                    isLoading = false
                }
            })
    }

    /** Shows the loaded ad and runs [afterAd] once it is closed; with no ad ready, runs it at once. */
    fun showInterstitial(activity: Activity, afterAd: () -> Unit) {
        val ad = interstitialAd
        if (ad == null || isAlreadyPurchased(activity)) {
            afterAd()
            loadInterstitialAd(activity)
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                OpenApp.isInterstitialShown = false
                // Cleared before the reload because loadInterstitialAd returns early while an ad
                // is still held.
                interstitialAd = null
                afterAd()
                loadInterstitialAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                OpenApp.isInterstitialShown = true
            }
        })
        ad.show(activity)
    }
}
