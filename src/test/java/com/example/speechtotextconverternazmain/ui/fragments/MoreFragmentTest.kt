/*
 * Checks that each entry on the More tab opens its screen. Five entries navigate inside the
 * activity's navigation graph, and the keyboard settings entry starts a separate activity. After
 * each navigation the back stack is popped and the looper drained, so the next entry is clicked
 * from the More screen again.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.view.View
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ui.activities.KeyboardSettingActivity
import com.example.speechtotextconverternazmain.ui.activities.idle
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.speechtotext.speak.voice.chat.write.converter.notes.R as AppR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    @Test
    fun entriesOpenTheirScreens() {
        val activity = launchIndex()
        val nav = activity.navController!!
        activity.findViewById<BottomNavigationView>(R.id.navView).menu.performIdentifierAction(R.id.moreFragment, 0)
        idle()
        val entries = mapOf(
            R.id.dictionary to R.id.dictionaryFragment,
            R.id.txtOnImage to R.id.textOnImageFragment,
            R.id.favourite to R.id.favouriteFragment,
            R.id.saveImages to R.id.setAllImagesFragment,
            R.id.history to R.id.historyFragment
        )
        // Without the pop, the next entry's view would not be on screen and findViewById would
        // return null.
        for ((entry, screen) in entries) {
            activity.findViewById<View>(entry).performClick()
            idle()
            assertEquals(screen, nav.currentDestination!!.id)
            nav.popBackStack()
            idle()
        }

        activity.findViewById<View>(AppR.id.kbSetting).performClick()
        // The keyboard settings entry leaves the navigation graph, so it is checked through the
        // started intent rather than the destination.
        assertEquals(KeyboardSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
