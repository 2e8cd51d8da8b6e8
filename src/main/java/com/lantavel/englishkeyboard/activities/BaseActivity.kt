package com.lantavel.englishkeyboard.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import d9.AdPlacement
import d9.AdType
import d9.InterstitialManager
import utils.AppUtils
import utils.TextToSpeechHelper
import utils.loadNativeAd

/**
 * What the com.lantavel screens share: the window's colours, their ad slots and the interstitial,
 * messages, links, speech, the premium screen, and copying and sharing texts and the app.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The status bar takes the version's primary colour. */
    open fun setupWindow() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    /** The interstitial, when one is ready (the splash loads it). */
    open fun showInterstitialAd() = InterstitialManager.instance.showAdThen(this) {}

    open fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    open fun showError(error: String) = Toast.makeText(this, error, Toast.LENGTH_LONG).show()

    open fun openLink(link: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** Speaks [text] in the speech engine's current language. */
    open fun speakText(text: String) = TextToSpeechHelper.instance.speak(text, null)

    open fun shareText(text: CharSequence?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.menu_share)))
    }

    /** A short press-in of [view]. */
    open fun animateView(view: View) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80)
        }
    }

    /** Fills [container] with the ad of [type]; the shimmer runs while it loads. */
    open fun loadAd(container: ConstraintLayout, type: AdType, shimmer: ShimmerFrameLayout) {
        shimmer.startShimmer()
        loadNativeAd({
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }, container, container, getString(type.adUnitId))
    }

    /** Fills [frame] with the speak & translate native ad. */
    open fun loadNativeAd(frame: FrameLayout) = loadNativeAd({}, frame, frame, getString(R.string.native_speak_translate))

    /** A banner in [banner], which is hidden when none comes (or the user has paid). */
    open fun loadBannerAd(banner: FrameLayout, nativeFrame: FrameLayout) {
        if (AppUtils.isPurchased(this)) {
            banner.visibility = View.GONE
            return
        }
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(getString(R.string.admob_banner_id))
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                banner.visibility = View.GONE
            }
        })
        banner.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Fills [container] with the native ad of [placement]; the shimmer runs while it loads. */
    fun loadNativeAd(container: ConstraintLayout, shimmer: ShimmerFrameLayout, placement: AdPlacement) {
        shimmer.startShimmer()
        loadNativeAd({
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }, container, container, getString(placement.adUnitId))
    }

    fun loadAd(container: ConstraintLayout, shimmer: ShimmerFrameLayout, placement: AdPlacement) =
        loadNativeAd(container, shimmer, placement)

    fun showPremium() {
        startActivity(Intent(this, SubscriptionActivity::class.java))
    }

    fun shareApp() {
        val link = "https://play.google.com/store/apps/details?id=$packageName"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, link))
        startActivity(Intent.createChooser(send, getString(R.string.menu_share)))
    }

    /** A [container] with the native ad of [placement] in [adFrame]; hidden for those who paid or when none comes. */
    @JvmOverloads
    fun showNativeAd(container: View, adFrame: View, placement: AdPlacement = AdPlacement.TextOnPhotoSave) {
        loadNativeAd({}, container, adFrame as ViewGroup, getString(placement.adUnitId))
    }

    /** Set-up shared by the screens' views: none on this version's screens. */
    fun setupBaseViews() {}

    fun initActivity() {}

    /** Screens that keep a history of copied texts record them here; the dictation screen keeps none. */
    open fun addToHistory(text: String) {}

    fun copyText(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        showMessage("Copied")
    }
}
