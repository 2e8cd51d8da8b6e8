/*
 * Checks the home screen's navigation: each tile and drawer item must start its own activity,
 * share must start a chooser, the first run must open the subscription screen, and back must ask
 * before finishing. start writes isFirstCome as the opposite of firstRun before building the
 * activity, since that preference decides whether premium is offered. opened runs an action,
 * drains the looper and returns the class name of the next started activity, or null if none.
 */
package com.lantavel.englishkeyboard.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun start(firstRun: Boolean = false): LandingActivity {
        // commit, unlike apply, writes synchronously, so the value is stored before the activity
        // is built.
        AppUtils.getPrefs(context).edit().putBoolean("isFirstCome", !firstRun).commit()
        return Robolectric.buildActivity(LandingActivity::class.java).setup().get()
    }

    private fun opened(activity: LandingActivity, action: () -> Unit): String? {
        action()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each call to opened sees only what
        // its own action started.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun eachTileOpensItsOwnScreen() {
        val activity = start()
        // Several targets are plain strings, which must match the started component's class name
        // exactly, including the case of the package.
        val tiles = mapOf(
            R.id.textTranslateIcon to "com.Lantavel.englishkeyboard.fragments.TextTranslatorActivity",
            R.id.selmeRenIcon to "com.lantavel.englishkeyboard.activities.SelmeRenActivity",
            R.id.speechToTextIcon to "com.lantavel.englishkeyboard.activities.SpeakToTextActivity",
            R.id.dictionaryIcon to "com.lantavel.englishkeyboard.dictionary.DictionaryVoiceSearch",
            R.id.textPhotoIcon to "com.lantavel.englishkeyboard.activities.TextOnPhoto",
            R.id.keyBoardSettings to MainActivity::class.java.name,
            R.id.historyIcon to "com.lantavel.englishkeyboard.Favorite.HistoryActivity",
        )
        for ((tile, screen) in tiles) {
            assertEquals(screen, opened(activity) { activity.findViewById<View>(tile).performClick() })
        }
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Items are passed straight to onNavigationItemSelected, taken from the drawer's own menu
        // so the ids match, instead of being tapped in an open drawer.
        fun pick(id: Int) = opened(activity) { activity.onNavigationItemSelected(menu.findItem(id)) }
        assertEquals(AboutUsActivity::class.java.name, pick(R.id.about))
        assertEquals("com.Lantavel.englishkeyboard.Favorite.FavoritesActivity", pick(R.id.favorites))
        assertEquals("com.lantavel.englishkeyboard.activities.NotificationActivity", pick(R.id.notification))
        assertEquals(SubscriptionActivity::class.java.name, pick(R.id.removeads))
        // The share item starts a chooser, which has no component, so its action is checked
        // instead of a class name.
        activity.onNavigationItemSelected(menu.findItem(R.id.share))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun firstRunOffersPremiumAndLaterRunsDoNot() {
        // With firstRun true, isFirstCome is stored false and launching must start
        // SubscriptionActivity; with the default, isFirstCome is true and nothing must be started.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(start(firstRun = true)).nextStartedActivity?.component?.className)
        assertNull(shadowOf(start()).nextStartedActivity)
    }

    @Test
    fun backAsksBeforeLeavingTheApp() {
        val activity = start()
        // Back must show an AlertDialog, and its positive button must finish the activity.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun textOnPhotoTileLosesItsNewPictureOnceOpened() {
        // Updates LaunchCounter before the screen starts; the tile must then show text_on_photos,
        // checked through the resource id its drawable was created from.
        tracking.LaunchCounter.update(context)
        val tile = start().findViewById<ImageView>(R.id.textPhotoIcon)
        assertEquals(R.drawable.text_on_photos, shadowOf(tile.drawable).createdFromResId)
    }
}
