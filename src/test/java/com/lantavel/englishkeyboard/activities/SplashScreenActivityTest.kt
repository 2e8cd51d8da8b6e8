/*
 * Covers three things on the splash screen: when its Get Started button appears, which screen that
 * button opens, and the premium check done at startup. The screen that opens depends on whether
 * this is the first or a later run, or on the type extra when launched from the keyboard. Tests
 * move the main looper clock by set amounts with idleFor. tapGetStarted waits six seconds, taps,
 * waits one more and returns the class of the next started activity, or null if none started. Any
 * flags the screen should see are written to the AppUtils preferences before it starts.
 */
package com.lantavel.englishkeyboard.activities

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.AppUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    /**
     * The preferences the tests write first-run and notification flags into before starting the
     * screen.
     */
    private val prefs = AppUtils.getPrefs(ApplicationProvider.getApplicationContext())

    /**
     * setClass adds the component to the given intent, so its extras reach the screen.
     */
    private fun start(intent: Intent = Intent()) = Robolectric.buildActivity(
        SplashScreenActivity::class.java, intent.setClass(ApplicationProvider.getApplicationContext(), SplashScreenActivity::class.java)
    ).setup().get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Taps Get Started once it shows and returns the class name of the screen it opened. */
    private fun tapGetStarted(activity: SplashScreenActivity): String? {
        idle(6)
        activity.findViewById<View>(R.id.getStarted).performClick()
        idle(1)
        // nextStartedActivity is null when the tap started nothing, as with an unknown keyboard
        // type.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /** Lets the clock run to [millis] after [since] (showing the screen alone moves it on). */
    private fun idleUntil(since: Long, millis: Long) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(since + millis - SystemClock.uptimeMillis()))

    @Test
    fun getStartedShowsAfterSixSecondsAndFirstRunOpensTheWizard() {
        // The time is taken before start() because building the screen already advances the clock.
        // idleUntil idles only for what remains: if start took 200 ms, idleUntil(opened, 5_900)
        // idles 5,700 ms.
        val opened = SystemClock.uptimeMillis()
        val activity = start()
        val getStarted = activity.findViewById<View>(R.id.getStarted)
        idleUntil(opened, 5_900)
        assertEquals(View.GONE, getStarted.visibility)
        // At exactly six seconds the button shows and the progress bar is hidden.
        idleUntil(opened, 6_000)
        assertEquals(View.VISIBLE, getStarted.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        // remote config answers nothing here: every ad switch is off, so the ad slot is hidden
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nativeAd).visibility)
        // With no flags set, the first run opens MainActivity.
        assertEquals(MainActivity::class.java.name, tapGetStarted(activity))
    }

    @Test
    fun laterRunsOpenHomeOrTheWaitingPushMessage() {
        // commit writes synchronously, so the screen sees the flag as it starts.
        prefs.edit().putBoolean("isFirstCome", true).commit()
        assertEquals(LandingActivity::class.java.name, tapGetStarted(start()))
        // Both flags are now set, and the waiting notification takes precedence over
        // LandingActivity.
        prefs.edit().putBoolean("showNotification", true).commit()
        assertEquals("com.lantavel.englishkeyboard.activities.NotificationActivity", tapGetStarted(start()))
    }

    @Test
    fun fromTheKeyboardTheTypeChoosesTheScreen() {
        val screens = mapOf(
            "speechToText" to "com.lantavel.englishkeyboard.activities.SpeakToTextActivity",
            "textTranslation" to "com.Lantavel.englishkeyboard.fragments.TextTranslatorActivity",
            "speakTranslate" to "com.lantavel.englishkeyboard.activities.SelmeRenActivity",
            "dictionary" to "com.lantavel.englishkeyboard.dictionary.DictionaryVoiceSearch",
            "textOnPhoto" to "com.lantavel.englishkeyboard.activities.TextOnPhoto",
        )
        for ((type, screen) in screens) {
            // Class names are compared as strings, and the type is passed as the assertion message
            // so a failure names its case.
            val intent = Intent().putExtra("fromKeyboard", true).putExtra("type", type)
            assertEquals(type, screen, tapGetStarted(start(intent)))
        }
        // an unknown type opens nothing and leaves the button disabled
        val activity = start(Intent().putExtra("fromKeyboard", true).putExtra("type", "other"))
        assertNull(tapGetStarted(activity))
        assertFalse(activity.findViewById<View>(R.id.getStarted).isEnabled)
    }

    @Test
    fun billingRestoreClearsAPremiumFlagTheStoreDoesNotConfirm() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppUtils.setPremium(context, true)
        start()
        // One second of idling lets the startup restore run. With no purchase confirmed, it clears
        // the premium flag set just before.
        idle(1)
        assertFalse(AppUtils.isPurchased(context))
    }
}
