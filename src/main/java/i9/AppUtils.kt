package i9

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import d9.AdPlacement
import utils.setOnSafeClickListener

/** The prefs and the premium flag of utils.AppUtils under the names the splash and the keyboard import. */
object AppUtils {
    fun getPrefs(context: Context) = utils.AppUtils.getPrefs(context)

    fun isSubscribed(context: Context) = utils.AppUtils.isPurchased(context)

    fun setSubscribed(context: Context, subscribed: Boolean) = utils.AppUtils.setPremium(context, subscribed)

    fun View.setSafeClickListener(action: () -> Unit) = setOnSafeClickListener(action = action)

    @JvmStatic
    fun isAdFree(context: Context) = utils.AppUtils.isPurchased(context)

    @JvmStatic
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** Adds the names of [languages] to [names], in order. */
    @JvmStatic
    fun fillNames(languages: List<LanguageItem>, names: MutableList<String>) {
        languages.mapTo(names) { it.name }
    }

    /**
     * Loads the keyboard's native ad: [layout] filled with it goes into [frame] and [card] shows;
     * when no ad comes, [card] stays hidden.
     */
    @JvmStatic
    fun loadNativeAd(context: Context, card: View, layout: Int, frame: View) {
        AdLoader.Builder(context, context.getString(AdPlacement.Keyboard.adUnitId))
            .forNativeAd { ad ->
                val adView = LayoutInflater.from(context).inflate(layout, frame as ViewGroup, false)
                adView.findViewById<TextView>(R.id.ad_headline)?.text = ad.headline
                frame.removeAllViews()
                frame.addView(adView)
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

    @JvmStatic
    fun isPremiumUser(context: Context) = utils.AppUtils.isPurchased(context)

    /** The screen's width in pixels. */
    fun getWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /** Moves the focus to [view] (away from a text field). */
    fun focusView(activity: Activity, view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
}
