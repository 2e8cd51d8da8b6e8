/*
 * Checks FireBaseBroadcastReceiver when it is given a push intent with the c2dm RECEIVE action.
 * The receiver must store the message's title and body and set showNotification in the preferences
 * from AppUtils.getPrefs. A later message overwrites the earlier one, and an intent without extras
 * leaves the stored values alone.
 */
package com.lantavel.englishkeyboard.firebaseNotifications

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class FireBaseBroadcastReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // the splash reads these through AppUtils.getPrefs: the same file the receiver writes
    private val prefs = AppUtils.getPrefs(context)

    /**
     * Calls onReceive directly on a new receiver, with the RECEIVE action set on the intent,
     * instead of delivering a broadcast.
     */
    private fun receive(intent: Intent) =
        FireBaseBroadcastReceiver().onReceive(context, intent.setAction("com.google.android.c2dm.intent.RECEIVE"))

    @Test
    fun eachPushMessageIsStoredForTheNotificationScreen() {
        receive(Intent().putExtra("title", "Hello").putExtra("body", "world"))
        assertEquals("Hello", prefs.getString("notificationTitle", null))
        assertEquals("world", prefs.getString("notificationDetails", null))
        assertTrue(prefs.getBoolean("showNotification", false))

        receive(Intent().putExtra("title", "Good morning").putExtra("body", "friend"))
        assertEquals("Good morning friend", prefs.getString("notificationTitle", null) + " " + prefs.getString("notificationDetails", null))

        // a broadcast without extras changes nothing
        prefs.edit().putBoolean("showNotification", false).commit()
        // showNotification was reset just before, so a true value here would show that the empty
        // broadcast set it again.
        receive(Intent())
        assertEquals("Good morning", prefs.getString("notificationTitle", null))
        assertFalse(prefs.getBoolean("showNotification", false))
    }
}
