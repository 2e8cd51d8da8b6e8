/*
 * Drives the launch screen under Robolectric and checks three things: when the Get Started button
 * appears, where its taps lead, and how the preference helper answers for keys that are absent.
 * Each test instance builds and sets up one activity. Every timing step advances the main looper's
 * simulated clock instead of waiting in real time, so the activity's delayed work fires
 * deterministically. tapGetStarted advances two seconds, clicks, drains the looper and reads the
 * next launched class, so repeated calls give the sequence of destinations.
 */
package com.example.speechtotextconverternazmain.ui.activities

import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.utils.SharedPrefrenceClass
import com.lantavel.englishkeyboard.remoteConfig.RemoteAdDetails
import hindi.chat.keyboard.remoteFiles.AdsRemoteConfigModel
import hindi.chat.keyboard.remoteFiles.RemoteClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit creates a new instance for every test, so each test gets a freshly created activity
     * from this field.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tapGetStarted(): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click debounce
        activity.findViewById<View>(R.id.getStarted).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This is null when the click started nothing. nextStartedActivity also consumes the
        // intent, so each call sees only the launch from its own tap.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun getStartedShowsAfterSevenSecondsAndEveryThirdLaterTapShowsPremium() {
        val getStarted = activity.findViewById<View>(R.id.getStarted)
        // Six simulated seconds leave the button hidden and one more shows it, which pins the
        // reveal between 6 and 7 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, getStarted.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, getStarted.visibility)

        val index = IndexActivity::class.java.name
        val premium = PremiumActivity::class.java.name
        // first tap, then the counter reaches 3 on the fourth
        assertEquals(listOf(index, index, index, premium, index), List(5) { tapGetStarted() })
    }

    @Test
    fun getStartedGoesOnWhenTheSplashInterstitialIsOff() {
        // The remote ad settings live in a shared mutable property. The fetched value is kept and
        // restored in finally, so later tests see it even when the assertion fails.
        val fetched = RemoteClient.remoteAdSettings
        try {
            RemoteClient.remoteAdSettings = AdsRemoteConfigModel(splashInterstitial = RemoteAdDetails(false))
            // Waits the seven seconds the first test found the button needs before it appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            assertEquals(IndexActivity::class.java.name, tapGetStarted())
        } finally {
            RemoteClient.remoteAdSettings = fetched
        }
    }

    @Test
    fun aNeverStoredFlagReadsAsTheGivenDefault() {
        val prefs = SharedPrefrenceClass(activity)
        // The key was never written, so each read must return its own default unchanged. The
        // stored false must then win over a true default.
        assertEquals(true, prefs.getBoolean("neverStored", true))
        assertEquals(false, prefs.getBoolean("neverStored", false))
        prefs.putBoolean("stored", false)
        assertEquals(false, prefs.getBoolean("stored", true))
    }
}
