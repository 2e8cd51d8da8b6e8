/*
 * Shows an app-open ad when the whole process comes back to the foreground. Activity callbacks
 * keep the latest started or resumed activity, ProcessLifecycleOwner reports the process start,
 * and an ad is loaded on construction and after each dismissal. A show needs both a loaded ad and
 * a current activity, and is skipped while one is already showing, while an interstitial is on
 * screen, or for a purchased user.
 */
package com.example.speechtotextconverternazmain.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.speechtotextconverternazmain.appClass.AppClass
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import hindi.chat.keyboard.R
import hindi.chat.keyboard.util.isAlreadyPurchased

/**
 * App-open ad: loaded once the splash has the remote flag, shown when the app comes back to the
 * foreground, unless an interstitial is on screen or the user has paid.
 */
class OpenApp(private val app: AppClass) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    companion object {
        /**
         * Written by InterstitialAdUpdated around its own ad and read in onStart.
         */
        var isInterstitialShown = false
    }

    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var isShowingAd = false

    /**
     * Registration runs in the constructor, so the instance has to exist before an activity starts
     * for currentActivity to be set.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd()
    }

    /**
     * With no failure callback, a failed load leaves appOpenAd null and the next onStart tries
     * again.
     */
    private fun loadAd() {
        AppOpenAd.load(app, app.getString(R.string.appOpen_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
    }

    override fun onStart(owner: LifecycleOwner) {
        val ad = appOpenAd
        val activity = currentActivity
        if (ad == null || activity == null) {
            loadAd()
            return
        }
        if (isShowingAd || isInterstitialShown || isAlreadyPurchased(app)) return
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }
        })
        // Set before show so a further onStart during the ad does not show it a second time.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity that was already started from being cleared
        // when an older one is destroyed.
        if (currentActivity === activity) currentActivity = null
    }
}
