/*
 * Starts MyFirebaseInstanceIdService with an intent carrying one message extra, then reads back
 * the text of notification 1000. A notification-body key and a data-only body key must both
 * produce that text. Both posts use the same id, so the second replaces the first.
 */
package com.lantavel.englishkeyboard.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseInstanceIdServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun postsANotificationForNotificationAndDataOnlyMessages() {
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Builds a fresh service for each message and runs one start command. It returns null if
        // nothing was posted under id 1000.
        fun deliver(key: String, body: String): String? {
            val intent = Intent(context, MyFirebaseInstanceIdService::class.java).putExtra(key, body)
            Robolectric.buildService(MyFirebaseInstanceIdService::class.java, intent).create().startCommand(0, 1)
            return manager.getNotification(1000)?.extras?.getCharSequence("android.text")?.toString()
        }
        assertEquals("Learn ten new words today", deliver("gcm.notification.body", "Learn ten new words today"))
        // a data-only message has no notification part: its data's body is shown
        assertEquals("Speak and translate on the go", deliver("body", "Speak and translate on the go"))
        // Only one notification remains, because the second post reused id 1000.
        assertEquals(1, manager.allNotifications.size)
    }
}
