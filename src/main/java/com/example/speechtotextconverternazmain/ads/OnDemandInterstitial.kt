/*
 * Loads and shows an AdMob interstitial through one shared instance. loadInterstitialAd requests
 * an ad and retries after a failure while the shared failure count is below 3. On success it
 * stores the ad and attaches full-screen callbacks that update OpenApp.isInterstitialShown and
 * clear the ad after dismissal. showOnDemandInterstitialAd always runs afterAdWork, and shows the
 * stored ad only when the remote splashInterstitial flag is true.
 */
package com.example.speechtotextconverternazmain.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import hindi.chat.keyboard.remoteFiles.RemoteClient

class OnDemandInterstitial {
    var mInterstitialAd: InterstitialAd? = null
        private set
    companion object {
        @Volatile
        private var instance: OnDemandInterstitial? = null
        /**
         * Global hook that runs before each load retry, after dismissal and after a failed show.
         */
        var onCloseCallBack: (() -> Unit)? = null

        /**
         * Shared by every load on the instance and not reset in this class: failures 1 and 2
         * retry, failure 3 calls onFailedToLoad, and any later failure calls onFailedToLoad
         * directly.
         */
        var count = 0

        fun getInstance(): OnDemandInterstitial {
            // Double-checked locking: the volatile field lets the unlocked read see a finished
            // instance, and the second check inside the lock stops two threads from each creating
            // one.
            return instance ?: synchronized(this) {
                instance ?: OnDemandInterstitial().also { instance = it }
            }
        }
    }

    fun loadInterstitialAd(
        context: Context,
        adId: String,
        onDismissed: () -> Unit,
        onFailedToLoad: () -> Unit,
        onAdLoaded:() -> Unit
    ) {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            adId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(ad: LoadAdError) {
                    OpenApp.isInterstitialShown = false
                    count++
                    // Retry loading while fewer than 3 failures have occurred
                    if (count < 3) {
                        onCloseCallBack?.let { it() }
                        loadInterstitialAd(
                            context,
                            adId,
                            onDismissed,
                            onFailedToLoad,
                            onAdLoaded
                        )
                    } else {
                        // Only the last failure, once no retry is started, tells the caller.
                        onFailedToLoad()
                    }
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    // Stored first so showOnDemandInterstitialAd can find it.
                    mInterstitialAd = ad
                    onAdLoaded()
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                        onCloseCallBack?.let { it() }
                            OpenApp.isInterstitialShown = false
                            // After this, show calls run afterAdWork with no ad until another load
                            // succeeds.
                            mInterstitialAd = null
                            onDismissed()
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            OpenApp.isInterstitialShown = false
                            Log.d("OnDemandInterstitial", "onAdFailedToShowFullScreenContent: ${p0.message}")
                            // A failed show reports through the same callback as a failed load.
                            onFailedToLoad()
                            onCloseCallBack?.let { it() }
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            OpenApp.isInterstitialShown = true
                        }
                    }
                }
            }
        )
    }


    fun showOnDemandInterstitialAd(
        activity: Activity,
        afterAdWork: () -> Unit
    ) {
        // When the remote flag is missing or not true, afterAdWork runs without an ad.
        if (RemoteClient.getRemoteAdSettings()?.splashInterstitial?.value == true) {
            if (mInterstitialAd != null) {
                // afterAdWork runs before show is called, so the caller's next work starts as the
                // ad opens.
                afterAdWork()
                mInterstitialAd?.show(activity)
            }
            else {
                afterAdWork()
            }
        } else afterAdWork()
    }



}
