/*
 * Exercises the premium screen: the price line, the logged subscription event, a purchase tap that
 * leaves the user unpaid, and the buttons and links that leave the screen. The price text is
 * filled from billing data written on another thread. So price polls up to 100 times, draining the
 * main looper and sleeping 50 ms between tries, and if nothing arrives it returns whatever text is
 * there after about five seconds for the assertion to report. Each test builds its own activity
 * and reads the intents it launched through that activity's shadow.
 */
package com.example.speechtotextconverternazmain.ui.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.utils.Constants
import hindi.chat.keyboard.util.isAlreadyPurchased
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    /** The store listing reaches the screen through the billing table, written on a worker thread. */
    private fun PremiumActivity.price(): String {
        val view = findViewById<TextView>(R.id.priceMonthly)
        repeat(100) {
            idle()
            // Only the loaded price contains "/Month", so this check tells it apart from the
            // layout's initial text; returning early keeps a fast load from waiting.
            if (view.text.contains("/Month")) return view.text.toString()
            Thread.sleep(50)
        }
        return view.text.toString()
    }

    @Test
    fun showsTitleAndPriceAndBuyingOnTheStandInLeavesTheUserUnpaid() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        assertEquals("3 Days Free Trail Then $2.99 USD /Month", activity.price())
        // ShadowLog keeps every message logged under the tag, and any() accepts the event wherever
        // it sits among them.
        assertTrue(ShadowLog.getLogsForTag("Subscription_Event").any { it.msg == "Premium (monthly)" })

        activity.findViewById<View>(R.id.buyPremium).performClick()
        idle()
        // After the purchase tap, the purchase check must still be false and the screen must stay
        // open rather than finishing.
        assertFalse(isAlreadyPurchased(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun notNowCancelAndBackReturnToTheMainScreenAndTheLinksOpen() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val started = shadowOf(activity)
        // nextStartedActivity consumes each intent, so on every pass of the loop the assertion
        // sees only the launch caused by that button.
        for (id in intArrayOf(R.id.notNow, R.id.cancel)) {
            activity.findViewById<View>(id).performClick()
            assertEquals(IndexActivity::class.java.name, started.nextStartedActivity.component!!.className)
        }
        // Pressing back must launch IndexActivity as well, not just close the screen.
        activity.onBackPressed()
        assertEquals(IndexActivity::class.java.name, started.nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.restore).performClick()
        // Restore opens a VIEW intent on a fixed help page rather than starting an activity inside
        // the app.
        val restore = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, restore.action)
        assertEquals("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid", restore.dataString)
        activity.findViewById<View>(R.id.termService).performClick()
        // The terms button opens Constants.PRIVACY_LINK through the same kind of VIEW intent.
        assertEquals(Constants.PRIVACY_LINK, started.nextStartedActivity.dataString)
    }
}
