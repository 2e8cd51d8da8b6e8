package utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import java.lang.ref.WeakReference

/** The start-up interstitial of the home screen: prepared in onCreate, shown a moment later. */
object StartupAd {
    private var activity: WeakReference<Activity>? = null
    private var interstitialAd: InterstitialAd? = null
    private var logging = false

    /**
     * Loads the ad of [adUnitId] (the app's interstitial when empty) for [activity]; with
     * [showWhenLoaded] it shows as soon as it has loaded.
     */
    fun prepare(activity: Activity, showWhenLoaded: Boolean, adUnitId: String, logging: Boolean) {
        this.activity = WeakReference(activity)
        this.logging = logging
        val unit = adUnitId.ifEmpty { activity.getString(R.string.admob_interistitial) }
        InterstitialAd.load(activity, unit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                if (showWhenLoaded) show()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (this@StartupAd.logging) Log.d("StartupAd", "no start-up ad: ${error.message}")
            }
        })
    }

    /** Shows the prepared ad once, unless the user has paid or the screen is gone. */
    fun show() {
        val ad = interstitialAd ?: return
        val screen = activity?.get() ?: return
        if (screen.isFinishing || AppUtils.isPurchased(screen)) return
        interstitialAd = null
        ad.show(screen)
    }
}
