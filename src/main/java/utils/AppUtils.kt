package utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Preferences and gates of the com.lantavel screens: one prefs file ("SpeechToText", which the push
 * receiver also writes) and one premium flag, which the splash's restore and the premium screen
 * set and every ad slot reads.
 */
object AppUtils {
    private const val PREMIUM = "isPremium"

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences("SpeechToText", Context.MODE_PRIVATE)

    @JvmStatic
    fun isPurchased(context: Context) = getPrefs(context).getBoolean(PREMIUM, false)

    @JvmStatic
    fun isPremium(context: Context) = isPurchased(context)

    @JvmStatic
    fun isAdFree(context: Context) = isPurchased(context)

    @JvmStatic
    fun setPremium(context: Context, premium: Boolean) = getPrefs(context).edit().putBoolean(PREMIUM, premium).apply()

    @JvmStatic
    fun getPreferences(context: Context) = getPrefs(context)

    /** For Java callers: [View.setOnSafeClickListener] with the default interval. */
    @JvmStatic
    fun setOnSafeClickListener(view: View, action: Function0<*>) = view.setOnSafeClickListener { action() }

    /** For Java callers: [Activity.loadNativeAd]. */
    @JvmStatic
    fun loadNativeAd(activity: Activity, onLoaded: (NativeAd) -> Unit, card: View, frame: ViewGroup, adId: String) =
        activity.loadNativeAd(onLoaded, card, frame, adId)
}

const val SAFE_CLICK_INTERVAL = 1000L

/** Runs [action] on a tap, unless the previous one was less than [interval] ms before. */
fun View.setOnSafeClickListener(interval: Long = SAFE_CLICK_INTERVAL, action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            action()
        }
    }
}

/**
 * Loads a native ad into [frame] and shows [card]; for a user who has paid, or when no ad comes,
 * [card] is hidden.
 */
fun Activity.loadNativeAd(onLoaded: (NativeAd) -> Unit, card: View, frame: ViewGroup, adId: String) {
    if (AppUtils.isPurchased(this)) {
        card.visibility = View.GONE
        return
    }
    AdLoader.Builder(this, adId)
        .forNativeAd { ad ->
            onLoaded(ad)
            frame.addView(TextView(this).apply { text = ad.headline })
            card.visibility = View.VISIBLE
        }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                card.visibility = View.GONE
            }
        })
        .build()
        .loadAd(AdRequest.Builder().build())
}
