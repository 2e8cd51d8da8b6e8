package com.lantavel.englishkeyboard.activities

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import d9.AdPlacement
import utils.loadNativeAd

/** What the com.lantavel screens share: their native ad slot, the premium screen and sharing the app. */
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
}
