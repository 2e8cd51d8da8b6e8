/*
 * Tests LandingActivity, the home screen. Each tile must start its screen and finish home. The
 * drawer items must start about, share and rate, and the remove-ads flow must leave the user
 * unpaid. The banner must show only while the remove-ads purchase is missing, and back must open a
 * rate-or-leave dialog. PaymentSingleton's static instance is cleared before each test so no
 * payment state from another test stays in it. Activity results reach onActivityResult by
 * reflection through result, and the banner is read as the first child of ad_view_container.
 */
package com.Lantavel.englishkeyboard.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.Lantavel.englishkeyboard.Favorite.FavoritesActivity
import com.VoiceKeyboard.Englishvoicekeyboard.R
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.lantavel.englishkeyboard.activities.AboutUsActivity
import com.selmeren.voicetyping.translator.speech.stt.tts.adds.PaymentSingleton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The com.Lantavel home: tiles, drawer, exit dialog, and the banner for a user who has not paid. */
@RunWith(RobolectricTestRunner::class)
class VoiceKeyboardHomeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Clearing the static field means no PaymentSingleton built by an earlier test is still held
     * there.
     */
    @Before
    fun reset() = ReflectionHelpers.setStaticField(PaymentSingleton::class.java, "instance", null)

    /**
     * Each call builds a new, fully set up activity, so every tile in the loop starts from a home
     * screen that has not finished.
     */
    private fun start() = Robolectric.buildActivity(LandingActivity::class.java).setup().get()

    /** The activity result as the system delivers it (onActivityResult is protected). */
    private fun result(activity: Activity, requestCode: Int, resultCode: Int) = ReflectionHelpers.callInstanceMethod<Unit>(
        activity, "onActivityResult", ClassParameter.from(Int::class.java, requestCode),
        ClassParameter.from(Int::class.java, resultCode), ClassParameter.from(Intent::class.java, null))

    /**
     * The banner counts as shown when an AdView is the first child of this container.
     */
    private fun banner(activity: Activity) = activity.findViewById<FrameLayout>(R.id.ad_view_container)

    @Test
    fun eachTileOpensItsScreenAndLeavesHome() {
        val tiles = mapOf(
            R.id.textTranslateIcon to "com.Lantavel.englishkeyboard.fragments.TextTranslatorActivity",
            R.id.selmeRenIcon to "com.Lantavel.englishkeyboard.fragments.SelmeRenActivity",
            R.id.speechToTextIcon to "com.Lantavel.englishkeyboard.fragments.SpeakToTextActivity",
            R.id.dictionaryIcon to "com.selmeren.voicetyping.translator.speech.stt.tts.activities.DictionaryVoiceSearch",
            R.id.favIcon to FavoritesActivity::class.java.name,
            R.id.keyBoardSettings to MainActivity::class.java.name,
            R.id.historyIcon to "com.lantavel.englishkeyboard.Favorite.HistoryActivity",
        )
        // A tile passes only if it both starts the expected class, compared by class name, and
        // finishes home.
        for ((tile, screen) in tiles) {
            val activity = start()
            activity.findViewById<View>(tile).performClick()
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component?.className)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun drawerOpensAboutSharesRatesAndRemoveAdsLeavesTheUserUnpaid() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Calls the navigation listener directly rather than tapping the drawer, then idles so
        // work posted by the item runs before the next started intent, or null, is read.
        fun pick(id: Int): Intent? {
            activity.onNavigationItemSelected(menu.findItem(id))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(AboutUsActivity::class.java.name, pick(R.id.about)?.component?.className)
        val share = pick(R.id.share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's text must
        // carry id= followed by this package name.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=${context.packageName}"))
        // Rate opens the market details page for this package.
        assertEquals("market://details?id=${context.packageName}", pick(R.id.rate)?.dataString)
        // The store stand-in lists the product and cancels its payment: still unpaid.
        pick(R.id.removeads)
        // After removeads, the options menu's action_removeAds item is clicked through the shadow,
        // and after idling, isPurchased for SKU_REMOVE_ADS must still be false.
        shadowOf(activity).clickMenuItem(R.id.action_removeAds)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PaymentSingleton.getInstance(activity).isPurchased(BaseActivity.SKU_REMOVE_ADS))
    }

    @Test
    fun theBannerShowsForAUserWhoHasNotPaidOnly() {
        val activity = start()
        assertTrue(banner(activity).getChildAt(0) is AdView)

        // The container is emptied first, so an AdView found afterwards can only have been added
        // while the cancelled purchase result was handled.
        banner(activity).removeAllViews()
        result(activity, PaymentSingleton.PURCHASE_FLOW_REQUEST_CODE, Activity.RESULT_CANCELED)
        assertTrue(banner(activity).getChildAt(0) is AdView)

        // commit writes synchronously, so the paid flag is stored before the OK result is handled;
        // with it true, the container must stay empty.
        context.getSharedPreferences("payment", Context.MODE_PRIVATE).edit().putBoolean(BaseActivity.SKU_REMOVE_ADS, true).commit()
        banner(activity).removeAllViews()
        result(activity, PaymentSingleton.PURCHASE_FLOW_REQUEST_CODE, Activity.RESULT_OK)
        assertEquals(0, banner(activity).childCount)

        // A result with request code 7 and RESULT_OK must show the no payment toast.
        result(activity, 7, Activity.RESULT_OK)
        assertEquals("no payment", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backAsksToRateOrLeave() {
        // Two fresh activities are needed because answering no finishes the first one; yes opens
        // the store page and keeps the second one open.
        val leaving = start()
        leaving.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.nobtn).performClick()
        assertTrue(leaving.isFinishing)

        val staying = start()
        staying.onBackPressed()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.yesbtn).performClick()
        assertEquals("market://details?id=${context.packageName}", shadowOf(staying).nextStartedActivity.dataString)
        assertFalse(staying.isFinishing)
    }
}
