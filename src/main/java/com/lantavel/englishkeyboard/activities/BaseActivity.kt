package com.lantavel.englishkeyboard.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import d9.AdPlacement
import d9.InterstitialManager
import utils.loadNativeAd

/**
 * What the com.lantavel screens share: their native ad slots, the interstitial, the premium screen,
 * messages, and copying and sharing texts and the app.
 */
abstract class BaseActivity : AppCompatActivity() {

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

    /** The interstitial, if one is loaded. */
    fun showInterstitialAd() = InterstitialManager.instance.showAdThen(this) {}

    /** Set-up shared by the screens' views: none on this version's screens. */
    fun setupBaseViews() {}

    fun initActivity() {}

    /** Screens that keep a history of copied texts record them here; the dictation screen keeps none. */
    open fun addToHistory(text: String) {}

    fun showMessage(message: String) = showToast(message)

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun copyText(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        showToast("Copied")
    }

    fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.menu_share)))
    }
}
