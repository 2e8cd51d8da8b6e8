/*
 * Entry screen that, once remote config arrives, decides which ads to prepare and whether to show
 * a small native ad, then routes the Get Started button. The button stays hidden behind a progress
 * indicator until a 7-second delay posted at the end of onCreate, and again after the splash
 * interstitial loader reports back. A tap goes through showAdAndGoSplash, then sends purchased and
 * first-time users to IndexActivity and counts later taps to send some of them to PremiumActivity.
 */
package com.example.speechtotextconverternazmain.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.example.speechtotextconverternazmain.ads.InterstitialAdUpdated
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.OnDemandInterstitial
import com.example.speechtotextconverternazmain.ads.OpenApp
import com.example.speechtotextconverternazmain.ads.showAdAndGoSplash
import com.example.speechtotextconverternazmain.appClass.AppClass
import com.example.speechtotextconverternazmain.databinding.ActivityMainBinding
import com.example.speechtotextconverternazmain.utils.SharedPrefrenceClass
import com.example.speechtotextconverternazmain.utils.isInternetAvailable
import com.example.speechtotextconverternazmain.utils.setSafeOnClickListener

import hindi.chat.keyboard.R
import hindi.chat.keyboard.remoteFiles.RemoteClient
import hindi.chat.keyboard.util.isAlreadyPurchased

class MainActivity : AppCompatActivity() {
    var sharepref: SharedPrefrenceClass? = null
    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sharepref = SharedPrefrenceClass(this)

        // With no connection the small ad area is hidden at once; the remote-config callback may
        // hide it again.
        if (!isInternetAvailable()) {
            binding.smallAdLayout.root.visibility = View.GONE
        }

        RemoteClient.getSplashRemoteConfig(this) {
            // Each remote flag turns on one ad: app-open, the shared interstitial, the splash
            // interstitial and the splash native ad; a false native flag hides its layout.
            if (it.appOpen_id.value) {
                AppClass.openApp = OpenApp(AppClass.context as AppClass)
            }
            if (it.admob_interistitial.value) {
                InterstitialAdUpdated.instance.loadInterstitialAd(this)
            }

            if (it.splashInterstitial.value) {

                loadInterstitial(getString(R.string.splash_interistitial))
            }

            if (it.native_splash.value) {
                setSmallAdSplash()
            } else {
                binding.smallAdLayout.root.visibility = View.GONE
            }
        }

        binding.getStarted.setSafeOnClickListener {
            showAdAndGoSplash(
                this
            ) {
                if (isAlreadyPurchased(this@MainActivity)) {
                    goToIndex()
                } else {
                    // The first tap from a non-purchased user only records isFirstTime and goes to
                    // IndexActivity, so counting starts on the next tap.
                    if (sharepref?.getBoolean("isFirstTime", false) == false
                    ) {
                        sharepref?.putBoolean("isFirstTime", true)
                        goToIndex()
                    } else {
                        // Every third launch after the first shows the premium screen
                        val counter = sharepref?.getInt("thirdCounter")!! + 1
                        sharepref?.putInt("thirdCounter", counter)
                        if (counter == 3) {
                            sharepref?.putInt("thirdCounter", 0)
                            startActivity(Intent(this@MainActivity, PremiumActivity::class.java))
                        } else goToIndex()
                    }
                }
            }
        }
        showGetStartedLater()
    }

    fun goToIndex() {
        // Forwards the fromKeyboard extra of the launching intent under the key ok; it is null
        // when that extra is absent.
        val ok = intent.getStringExtra("fromKeyboard")
        val intent=Intent(this@MainActivity, IndexActivity::class.java)
        intent.putExtra("ok",ok)
        startActivity(
          intent
        )

    }

    private fun setSmallAdSplash() {
        binding.apply {
            NativeAdsHelper(this@MainActivity).setNativeAd(
                smallAdLayout.splashShimmer,
                smallAdLayout.nativeAdContainerView,
                com.example.speechtotextconverternazmain.R.layout.small_native_ad,
                resources.getString(R.string.native_splash)
            )
        }
    }

    private fun loadInterstitial(adId: String) {
        // The first callback is empty; each of the last two posts another 7-second reveal of Get
        // Started.
        OnDemandInterstitial.getInstance().loadInterstitialAd(
            this,
            adId,
            {},
            { showGetStartedLater() },
            { showGetStartedLater() }
        )
    }

    /**
     * Each call posts its own 7000 ms task on the main looper, so several calls only repeat the
     * same hide-progress, show-button change.
     */
    private fun showGetStartedLater() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.apply {
                progressLoading.visibility = View.GONE
                getStarted.visibility = View.VISIBLE
            }
        }, 7000)
    }
}
