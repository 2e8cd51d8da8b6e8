/*
 * Fills a screen's ad container with a native ad, with a shimmer placeholder running while the
 * request is out. On load, the given layout is inflated, its headline view gets the ad's headline,
 * and the result replaces whatever the container held. On failure the shimmer and the container
 * are both hidden; purchased users get neither view and no request.
 */
package com.example.speechtotextconverternazmain.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.example.speechtotextconverternazmain.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import hindi.chat.keyboard.util.isAlreadyPurchased

/** Loads a native ad into a screen's ad slot; the shimmer shows while it loads. */
class NativeAdsHelper(private val activity: Activity) {
    fun setNativeAd(shimmer: ShimmerFrameLayout, container: FrameLayout, @LayoutRes layout: Int, adId: String) {
        if (isAlreadyPurchased(activity)) {
            shimmer.visibility = View.GONE
            container.visibility = View.GONE
            return
        }
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
        AdLoader.Builder(activity, adId)
            .forNativeAd { ad ->
                val adView = activity.layoutInflater.inflate(layout, container, false)
                // The ?. call leaves layouts that have no ad_headline view untouched instead of
                // throwing.
                adView.findViewById<TextView>(R.id.ad_headline)?.text = ad.headline
                // Removing old views first keeps only the newest ad when the method runs again on
                // the same container.
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
                shimmer.stopShimmer()
                shimmer.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    container.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
