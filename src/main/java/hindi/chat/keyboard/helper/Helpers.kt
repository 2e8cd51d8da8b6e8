package hindi.chat.keyboard.helper

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.example.speechtotextconverternazmain.utils.copyText as copyTextTo
import com.example.speechtotextconverternazmain.utils.isInternetAvailable as internetAvailable
import com.example.speechtotextconverternazmain.utils.shareText as shareTextFrom
import com.example.speechtotextconverternazmain.utils.showToast as toast
import hindi.chat.keyboard.R
import hindi.chat.keyboard.util.isAlreadyPurchased

/*
 * Helpers shared by the app's screens and the keyboard; the work is done by the app's
 * utils/ExtMethods.kt. Each is called both as an extension and with the context first.
 */

fun Context.showToast(msg: String) = toast(msg)

@JvmName("showToastIn")
fun showToast(context: Context, msg: String) = context.toast(msg)

fun Context.shareText(text: String) = shareTextFrom(text)

@JvmName("shareTextFrom")
fun shareText(context: Context, text: String) = context.shareTextFrom(text)

fun copyText(context: Context, text: String) = context.copyTextTo(text)

fun isInternetAvailable(context: Context): Boolean = context.internetAvailable()

/** A banner in [frame] (the keyboard's ad strip), hidden again when no ad comes. */
fun showBanner(context: Context, frame: FrameLayout) {
    if (isAlreadyPurchased(context)) {
        frame.visibility = View.GONE
        return
    }
    val adView = AdView(context)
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
