/*
 * Runs the app's splash screen, which configures ads, starts billing and then hands off to the
 * next screen. In onCreate, the fetched remote config decides three things: whether the app-open
 * manager is built and enabled, whether an interstitial is preloaded, and whether the native ad
 * slot is filled or hidden. After a fixed delay the Get Started button appears, and a click on it
 * picks a destination from the launch extras and shared preferences. That destination runs only
 * through AdDisplay.showAdThen. Separately, the billing listener keeps the subscribed flag in
 * preferences in step with the store.
 */
package com.lantavel.englishkeyboard.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.Lantavel.englishkeyboard.fragments.TextTranslatorActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.lantavel.englishkeyboard.ads.OpenApp
import com.lantavel.englishkeyboard.application.ApplicationClass
import com.lantavel.englishkeyboard.dictionary.DictionaryVoiceSearch
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import d9.AdDisplay
import d9.AdPlacement
import d9.InterstitialManager
import e9.AppState
import i9.AppUtils
import i9.AppUtils.getPrefs
import i9.AppUtils.isSubscribed
import i9.AppUtils.setSafeClickListener
import i9.AppUtils.setSubscribed
import n9.AdConfig
import q1.BillingCallbacks
import q1.BillingService
import q1.ProductPrice
import q1.PurchaseInfo

class SplashScreenActivity : BaseActivity() {

    private var nativeAdLayout: ConstraintLayout? = null
    private var getStartedButton: Button? = null
    private var progressBar: ProgressBar? = null
    /**
     * Read from the launching intent; when true, launchType alone picks the destination and the
     * preference checks are skipped.
     */
    private var fromKeyboard: Boolean = false
    private var launchType: String? = null
    /**
     * Kept in a field so the billing service and its listener live as long as the activity.
     */
    private var billingClient: BillingService? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        AppState.isSplashShown=true
        // App-open ads stay off while the splash is up; they come back on only if remote config
        // enables them, or on the two preference-driven click paths.
        OpenApp.setEnabled(false)
        fromKeyboard = intent.getBooleanExtra("fromKeyboard", false)
        launchType = intent.getStringExtra("type")
        nativeAdLayout = findViewById(R.id.nativeAd)
        getStartedButton = findViewById(R.id.getStarted)
        progressBar = findViewById(R.id.progressBar)


        // Each flag in data gates one ad format independently, so any combination of the three can
        // be active.
        AdConfig.fetchRemoteConfig(this) { data ->
            Log.d("remoteData", data.toString())
            if (data.appOpenAd.value) {
                // The app-open manager is built from the application instance, which is why
                // appContext is cast to ApplicationClass here.
                val ac = ApplicationClass.appContext as ApplicationClass
                ApplicationClass.openAppManager = OpenApp(ac)
                OpenApp.setEnabled(true)
            }
            if (data.interstitialId.value) {
                // Subscribed users never get an interstitial preloaded, though the remote flag
                // still has to be on for others.
                if (!AppUtils.isSubscribed(this))
                InterstitialManager.instance.loadAd(this)
            }
            if (data.splashNativeId.value) {
                nativeAdLayout?.let {
                    loadNativeAd(it, findViewById<ShimmerFrameLayout>(R.id.shimmerContainerSetting), AdPlacement .Splash)
                }
            }
            else {
                // With the splash native flag off, the slot is removed from layout rather than
                // left empty.
                nativeAdLayout?.visibility = android.view.View.GONE
            }
        }

        // onCreate runs on the main thread, so myLooper is non-null here and the delayed action
        // runs on the UI thread.
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed({
                showGetStartedButton()
            }, 6000)

            getStartedButton?.setSafeClickListener {
                // Disabling the button first stops repeated taps from queuing more than one ad and
                // navigation.
                getStartedButton?.isEnabled=false
                val nextScreen: () -> Unit
                if (fromKeyboard) {
                    // Five known type values each map to a screen with fromSplash set; any other
                    // value, or a missing one, returns from the handler without showing an ad or
                    // navigating.
                    nextScreen = when (launchType) {
                        "speechToText" -> {
                            {
                                startActivity(
                                    Intent(
                                        this,
                                        SpeakToTextActivity::class.java
                                    ).putExtra("fromSplash", true)
                                )
                            }
                        }

                        "textTranslation" -> {
                            {
                                startActivity(
                                    Intent(
                                        this,
                                        TextTranslatorActivity::class.java
                                    ).putExtra("fromSplash", true)
                                )
                            }
                        }

                        "speakTranslate" -> {
                            {
                                startActivity(
                                    Intent(
                                        this,
                                        SelmeRenActivity::class.java
                                    ).putExtra("fromSplash", true)
                                )
                            }
                        }

                        "dictionary" -> {
                            {
                                startActivity(
                                    Intent(
                                        this,
                                        DictionaryVoiceSearch::class.java
                                    ).putExtra("fromSplash", true)
                                )
                            }
                        }

                        "textOnPhoto" -> {
                            {
                                startActivity(
                                    Intent(this, TextOnPhoto::class.java).putExtra(
                                        "fromSplash",
                                        true
                                    )
                                )
                            }
                        }

                        else -> return@setSafeClickListener
                    }
                } else if (getPrefs(this).getBoolean("isFirstCome",false))
                {
                    // For example, isFirstCome true and showNotification true leads to
                    // NotificationActivity, while showNotification false or missing leads to
                    // LandingActivity.
                    if (AppUtils.getPrefs(this).getBoolean("showNotification",false))
                    {
                        OpenApp.setEnabled(true)
                        nextScreen = {
                            startActivity(Intent(this, NotificationActivity::class.java))
                        }
                    } else {
                        OpenApp.setEnabled(true)
                        nextScreen = {
                            startActivity(Intent(this, LandingActivity::class.java))
                        }
                    }
                   }
                else {
                    // Reached when isFirstCome is false or absent, since the preference defaults
                    // to false.
                    nextScreen = {
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                }
                // The chosen lambda is passed as the continuation, so whichever screen was chosen
                // starts only through this call.
                AdDisplay.showAdThen(this, nextScreen)
            }
        }

        initBilling()

    }


    /**
     * Registers the same two product ids for both one-time purchases and subscriptions, then
     * attaches callbacks whose only lasting effect is on the stored subscribed flag.
     */
    private fun initBilling() {
        val purchases = listOf(
            "sku_monthlysub_na_stt",
            "yearly_sub"
        )
        val subscriptions = listOf(
            "sku_monthlysub_na_stt",
            "yearly_sub"
        )
        val base64Key = "YOUR_BASE64_LICENSE_KEY"
        billingClient = BillingService(
            context = this,
            purchaseKeys = purchases,
            subscriptionKeys = subscriptions,
            key = base64Key,
            enableLogging = true
        )

        // Of these callbacks, only restore and the empty list change the flag; price updates and
        // new purchases just log.
        billingClient?.setListener(object : BillingCallbacks {
            override fun onPricesUpdated(iapKeyPrices: Map<String, ProductPrice?>) {
                Log.e("INAPPP", "onPricesUpdated: " + iapKeyPrices.size)
                Log.e("INAPPP", "onPricesUpdated: values  " + iapKeyPrices.values)

            }

            override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo) {
                Log.e("INAPPP", "onSubscriptionRestored: -> $purchaseInfo")
                // A restored subscription sets the flag to true; the second log reads it back to
                // confirm the write.
                setSubscribed(this@SplashScreenActivity, true)
                Log.e("GoogleBillingService", "onSubscriptionRestored: Is Subscription -> " +isSubscribed(this@SplashScreenActivity))            }

            override fun onPurchaseListEmpty() {

                Log.e("INAPPP", "onSubscriptionPurchased: Splash List is empty  ")
                // An empty purchase list clears a previously stored subscription, so a lapsed user
                // loses subscriber status on the next splash.
                if (isSubscribed(this@SplashScreenActivity)) {
                    setSubscribed(this@SplashScreenActivity, false)
                }
            }

            // A fresh purchase only logs here and does not set the subscribed flag.
            override fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo) {
                Log.e("INAPPP", "onSubscriptionPurchased: Purchased -> ${purchaseInfo.purchaseDetails}")
            }
        })


    }

    companion object {
        /**
         * Declared as an extension inside the companion so it can reach the activity's private
         * views; it is called from the delayed handler above.
         */
        private fun SplashScreenActivity.showGetStartedButton() {
            getStartedButton?.visibility = android.view.View.VISIBLE
            progressBar?.visibility = android.view.View.GONE
        }
    }

}
