/*
 * Covers the about screen's version label and the subscription screen: the price it shows, the
 * isFirstCome preference it writes, a purchase that the store cancels, and the close button with
 * its links. subscription starts the activity and drains the main looper, so work posted during
 * startup has finished before any check. The purchase flow is considered unpaid when AppUtils
 * reports no purchase, the screen stays open and nothing else starts.
 */
package com.lantavel.englishkeyboard.activities

import android.content.Context
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class AboutAndSubscriptionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun subscription() = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aboutShowsTheInstalledVersion() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.text_view_version).text.toString())
    }

    @Test
    fun subscriptionShowsTheStorePriceAndMarksTheFirstVisit() {
        val activity = subscription()
        assertEquals("$1.99/Monthly", activity.findViewById<TextView>(R.id.priceText).text.toString())
        // Opening the subscription screen once must store isFirstCome as true; because getBoolean
        // defaults to false here, a missing key fails the check.
        assertTrue(AppUtils.getPrefs(context).getBoolean("isFirstCome", false))
    }

    @Test
    fun buyingEndsUnpaidWhenTheStoreCancels() {
        val activity = subscription()
        // The looper is drained after the tap so the cancelled store result is handled before the
        // checks.
        activity.findViewById<View>(R.id.subButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppUtils.isPurchased(context))
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun closeGoesHomeAndTheLinksRespondAfterATap() {
        val activity = subscription()
        // Tapping each link must leave a LinkMovementMethod on it, which is what makes spans in
        // its text respond to taps.
        for (id in listOf(R.id.unsubscribeButton, R.id.termsText)) {
            val link = activity.findViewById<TextView>(id)
            link.performClick()
            assertTrue(link.movementMethod is LinkMovementMethod)
        }
        // The cross button must finish the screen and start LandingActivity.
        activity.findViewById<View>(R.id.crossButton).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(LandingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
