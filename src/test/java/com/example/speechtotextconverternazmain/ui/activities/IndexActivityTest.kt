/*
 * Robolectric tests of IndexActivity, the shell with a toolbar, bottom navigation, a drawer and an
 * exit sheet. launchIndex builds the activity, registers a fragment lifecycle callback that adds
 * plain Fragment destinations for the LATER_SCREENS ids missing from the NavHostFragment's graph,
 * then runs setup and drains the main looper. The tests tap tabs and drawer items through their
 * menus and check navController's current destination, the toolbar text, started intents, toasts
 * and dialogs. The After hook resets Constants.checkKeyboard and the stored screen name, shared
 * state that one test changes.
 */
package com.example.speechtotextconverternazmain.ui.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.utils.Constants
import com.speechtotext.speak.voice.chat.write.converter.notes.R as AppR
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import hindi.chat.keyboard.util.SharedPreferenceData
import hindi.chat.keyboard.util.screenNames
import hindi.chat.keyboard.util.setScreenNames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Screens of the graph whose fragments are not in the build yet. */
private val LATER_SCREENS = intArrayOf(
    R.id.speakFragment, R.id.speechTextFragment, R.id.textTranslationFragment,
    R.id.textOnImageFragment, R.id.favouriteFragment, R.id.historyFragment, R.id.setAllImagesFragment,
    R.id.notificationFragment
)

/**
 * Starts IndexActivity with [intent]. A destination of the graph whose fragment is not in the build
 * yet stands in as an empty fragment, so the shell's navigation can be followed.
 */
internal fun launchIndex(intent: Intent? = null): IndexActivity {
    // The activity is built but not created yet, so the callback below is in place before onCreate
    // adds the NavHostFragment.
    val controller = Robolectric.buildActivity(IndexActivity::class.java, intent)
    // Registered with recursive false: only fragments directly in the activity's manager are
    // reported, and the NavHostFragment is one of them.
    controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f !is NavHostFragment) return
            // onFragmentCreated comes after the host's onCreate, when its controller already holds
            // the graph; ids already in the graph are left alone.
            val graph = f.navController.graph
            val navigator = f.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            for (id in LATER_SCREENS) if (graph.findNode(id) == null) {
                // Each added destination uses the plain androidx Fragment class, so navigating
                // there shows an empty screen while the controller still records the id.
                graph.addDestination(navigator.createDestination().apply { this.id = id; setClassName(Fragment::class.java.name) })
            }
        }
    }, false)
    // setup runs create, start, postCreate, resume and visible; the idle afterwards lets posted
    // navigation finish before a test reads it.
    return controller.setup().get().also { idle() }
}

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
class IndexActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        // A launch with the "ok" extra sets this static flag true, so it is reset to keep later
        // tests from seeing it.
        Constants.checkKeyboard = false
        setScreenNames("")
    }

    private fun IndexActivity.title() = findViewById<TextView>(R.id.title_toolbar).text.toString()
    private fun IndexActivity.tap(tab: Int) {
        findViewById<BottomNavigationView>(R.id.navView).menu.performIdentifierAction(tab, 0)
        idle()
    }

    @Test
    fun tabsOpenTheirScreensAndTheToolbarFollows() {
        // a stored picture for the notification screen, so that it fetches none from outside
        app.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit().putString("NotificationImage", "").commit()
        val activity = launchIndex()
        val nav = activity.navController!!
        // The shell opens on the speak screen, where the saveIndex icon leads to history.
        assertEquals(R.id.speakFragment, nav.currentDestination!!.id)
        assertEquals("Speak and Translate", activity.title())
        activity.findViewById<View>(R.id.saveIndex).performClick()
        idle()
        assertEquals(R.id.historyFragment, nav.currentDestination!!.id)

        activity.tap(R.id.textTranslationFragment)
        assertEquals(R.id.textTranslationFragment, nav.currentDestination!!.id)
        assertEquals("Text Translation", activity.title())
        // On text translation the saveIndex icon is hidden, while the notification icon leads to
        // the notification screen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.saveIndex).visibility)
        activity.findViewById<View>(R.id.notificationIcon).performClick()
        idle()
        assertEquals(R.id.notificationFragment, nav.currentDestination!!.id)
        assertEquals("Notification", activity.title())

        activity.tap(R.id.moreFragment)
        assertEquals(R.id.moreFragment, nav.currentDestination!!.id)
        assertEquals("More", activity.title())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.notificationIcon).visibility)
    }

    @Test
    fun premiumIconOnSpeechToTextOpensPremiumForNonBuyersAndToastsForBuyers() {
        val activity = launchIndex()
        activity.tap(R.id.speechTextFragment)
        assertEquals("Speech to Text", activity.title())
        val premium = activity.findViewById<ImageView>(R.id.saveIndex)

        // Without a purchase the icon starts PremiumActivity; once "isPurchased" is stored true
        // the same click shows a toast and starts nothing, so nextStartedActivity is null.
        premium.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        SharedPreferenceData.putBoolean(activity, "isPurchased", true)
        premium.performClick()
        assertEquals("Already Purchased!!!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun drawerOpensFromTheMenuButtonAndItsScreenItemsNavigate() {
        val activity = launchIndex()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer)
        val drawerView = activity.findViewById<NavigationView>(R.id.drawerView)

        activity.findViewById<View>(R.id.drawer_img).performClick()
        // The slide moves on drawn frames: one frame after it has run its time settles it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)))
        idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        drawerView.menu.performIdentifierAction(R.id.dictionaryFragment, 0)
        idle()
        assertEquals(R.id.dictionaryFragment, activity.navController!!.currentDestination!!.id)

        drawerView.menu.performIdentifierAction(R.id.textTranslationFragment, 0)
        idle()
        assertEquals(R.id.textTranslationFragment, activity.navController!!.currentDestination!!.id)
        // Picking a screen in the drawer also moves the bottom navigation's selection to that
        // item.
        assertEquals(R.id.textTranslationFragment, activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId)
    }

    @Test
    fun backAtTheStartAsksBeforeExitingAndCancelStays() {
        val activity = launchIndex()
        activity.tap(R.id.speechTextFragment)
        // The first back from a tab other than the start only navigates back, so no dialog shows;
        // the second, at the start, shows the exit sheet.
        activity.onBackPressed()
        idle()
        assertNull(ShadowDialog.getLatestDialog())

        activity.onBackPressed()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // Cancel dismisses the sheet and the activity stays; Continue in the next round finishes
        // it.
        sheet.findViewById<View>(R.id.buttonCancel)!!.performClick()
        assertFalse(sheet.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.buttonContinue)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun okExtraAndKeyboardScreenNameOpenTheScreenTheyName() {
        // The "ok" extra's value selects the screen opened and also sets checkKeyboard.
        val fromSplash = launchIndex(Intent(app, IndexActivity::class.java).putExtra("ok", "fromTranslationKeyboard"))
        assertEquals(R.id.textTranslationFragment, fromSplash.navController!!.currentDestination!!.id)
        assertTrue(Constants.checkKeyboard)

        // A stored screen name opens its screen once and is then cleared, so the later launch
        // lands on the graph's start destination.
        setScreenNames("fromDictionaryKeyboard")
        val fromKeyboard = launchIndex()
        assertEquals(R.id.dictionaryFragment, fromKeyboard.navController!!.currentDestination!!.id)
        assertEquals("", screenNames)
        val later = launchIndex().navController!!
        assertEquals(later.graph.startDestinationId, later.currentDestination!!.id)
    }

    @Test
    fun drawerShareFeedbackPrivacyAndRateSendTheirIntents() {
        val activity = launchIndex()
        val menu = activity.findViewById<NavigationView>(R.id.drawerView).menu
        val started = shadowOf(activity)

        menu.performIdentifierAction(R.id.drawerShare, 0)
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33; the shared text must contain the
        // store page of this package.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(
            "https://play.google.com/store/apps/details?id=com.speechtotext.speak.voice.chat.write.converter.notes"))

        menu.performIdentifierAction(R.id.feedback, 0)
        val mail = started.nextStartedActivity
        // Feedback is sent to a fixed mail app package, with the recipient in EXTRA_EMAIL.
        assertEquals("com.google.android.gm", mail.`package`)
        assertEquals("feedback@apps.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        menu.performIdentifierAction(R.id.privacy, 0)
        assertEquals(Constants.PRIVACY_LINK, started.nextStartedActivity.dataString)

        // The rate sheet's buttons ignore taps in their first 1.2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        menu.performIdentifierAction(R.id.rateUs, 0)
        val rate = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // With five stars the button offers the store, and its click opens the market URI of this
        // package and dismisses the sheet.
        rate.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        assertEquals("Rate on the store", rate.findViewById<TextView>(AppR.id.btnTxt)!!.text.toString())
        rate.findViewById<View>(AppR.id.libRateButton)!!.performClick()
        assertEquals("market://details?id=" + activity.packageName, started.nextStartedActivity.dataString)
        assertFalse(rate.isShowing)
    }
}
