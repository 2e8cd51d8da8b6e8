/*
 * Robolectric tests of push message handling. The first test calls
 * FireBaseBroadcastReceiver.onReceive directly with RECEIVE intents and checks what it writes to
 * the "appname_prefs" preferences: a Notification flag and the title, body and image strings. The
 * second starts MyFirebaseInstanceIdService with an intent carrying either a notification body key
 * or a plain data key, and reads the notification posted with id 1000 from the shadow
 * NotificationManager.
 */
package com.example.speechtotextconverternazmain.network

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same preferences file the receiver writes; Robolectric gives each test a new
     * application, so each test starts with it empty.
     */
    private val prefs = context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE)

    private fun receive(vararg extras: Pair<String, String>) {
        // Only the action and string extras are set; no broadcast is sent, the receiver is invoked
        // on the test thread.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        extras.forEach { intent.putExtra(it.first, it.second) }
        FireBaseBroadcastReceiver().onReceive(context, intent)
    }

    @Test
    fun receiverStoresTheMessageForTheNotificationScreen() {
        receive("title" to "Sale", "body" to "Half price today", "image" to "/data/sale.png")
        assertTrue(prefs.getBoolean("Notification", false))
        assertEquals("Sale", prefs.getString("NotificationTitle", null))
        assertEquals("Half price today", prefs.getString("NotificationBody", null))
        assertEquals("/data/sale.png", prefs.getString("NotificationImage", null))

        // a message without a title stores no "null" text
        receive("body" to "New words added")
        // A missing title is stored as an empty string, so reading with a null default gives "".
        assertEquals("", prefs.getString("NotificationTitle", null))
        assertEquals("New words added", prefs.getString("NotificationBody", null))

        // an empty body is no message: the flag goes off, the last message stays
        receive("title" to "Empty", "body" to "")
        // The flag is read with true as default, so the assertion proves false was written, not
        // that the key is absent.
        assertFalse(prefs.getBoolean("Notification", true))
        assertEquals("New words added", prefs.getString("NotificationBody", null))
    }

    @Test
    fun serviceShowsANotificationForNotificationAndDataOnlyMessages() {
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        fun deliver(key: String, body: String): String? {
            val intent = Intent(context, MyFirebaseInstanceIdService::class.java).putExtra(key, body)
            // Each call creates a new service and runs one start command with start id 1.
            Robolectric.buildService(MyFirebaseInstanceIdService::class.java, intent).create().startCommand(0, 1)
            // "android.text" is the key of Notification.EXTRA_TEXT; the safe calls give null when
            // no notification with id 1000 was posted.
            return manager.getNotification(1000)?.extras?.getCharSequence("android.text")?.toString()
        }
        assertEquals("Your word of the day", deliver("gcm.notification.body", "Your word of the day"))
        // data-only message: no notification part, the data's body is shown
        assertEquals("Practice your Spanish", deliver("body", "Practice your Spanish"))
        // Two deliveries leave one notification, since both use id 1000 and the second replaces
        // the first.
        assertEquals(1, manager.allNotifications.size)
        assertEquals("Speech To Text Converter",
            manager.getNotification(1000).extras.getCharSequence("android.title").toString())
    }
}
