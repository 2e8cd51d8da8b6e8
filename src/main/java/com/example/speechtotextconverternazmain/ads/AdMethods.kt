package com.example.speechtotextconverternazmain.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import hindi.chat.keyboard.R
import hindi.chat.keyboard.util.isAlreadyPurchased

/*
 * When the screens show the shared interstitial: some taps always, some every other time.
 * Each gate counts its own taps for the life of the process.
 */
private var bottomNavTaps = 0
private var evenTaps = 0
private var oddTaps = 0

/** Get Started on the splash: the splash interstitial, then [action]. */
fun showAdAndGoSplash(activity: Activity, action: () -> Unit) {
    OnDemandInterstitial.getInstance().showOnDemandInterstitialAd(activity, action)
}

fun showAlways(activity: Activity, action: () -> Unit) {
    InterstitialAdUpdated.instance.showInterstitial(activity, action)
}

/** A tab change: every second one shows the interstitial first. */
fun showAdBottomNav(activity: Activity, action: () -> Unit) {
    bottomNavTaps++
    if (bottomNavTaps % 2 == 0) showAlways(activity, action) else action()
}

fun showAdEven(activity: Activity, action: () -> Unit) {
    evenTaps++
    if (evenTaps % 2 == 0) showAlways(activity, action) else action()
}

@JvmName("showAdEvenFrom")
fun Activity.showAdEven(action: () -> Unit) = showAdEven(this, action)

fun Activity.showAdOdd(action: () -> Unit) {
    oddTaps++
    if (oddTaps % 2 == 1) showAlways(this, action) else action()
}

/** A banner in [frame], which is hidden again when no ad comes. */
fun showBanner(activity: Activity, context: Context, frame: FrameLayout) {
    if (isAlreadyPurchased(context)) {
        frame.visibility = View.GONE
        return
    }
    val adView = AdView(activity)
    adView.setAdSize(AdSize.BANNER)
    adView.setAdUnitId(context.getString(R.string.admob_banner_id))
    adView.setAdListener(object : AdListener() {
        override fun onAdLoaded() {
            frame.visibility = View.VISIBLE
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            frame.visibility = View.GONE
        }
    })
    frame.removeAllViews()
    frame.addView(adView)
    adView.loadAd(AdRequest.Builder().build())
}
