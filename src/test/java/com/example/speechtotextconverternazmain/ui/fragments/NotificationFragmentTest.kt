/*
 * Tests the notification screen fed by FireBaseBroadcastReceiver. onReceive is called directly
 * with title, body and an optional image path before the activity starts. The started activity is
 * then expected to open on the notification screen, show the message, and copy and share it. The
 * message reaches the screen through the app's preferences, which the tests read and edit by name.
 * A message without a picture is shared as plain text. A message without a body leaves the app on
 * its first screen, where the notification screen reports that nothing arrived and refuses to
 * copy.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.example.speechtotextconverternazmain.R
import com.speechtotext.speak.voice.chat.write.converter.notes.R as AppR
import com.example.speechtotextconverternazmain.network.FireBaseBroadcastReceiver
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    /**
     * This block runs in the constructor, so the cache is cleared before every test's activity
     * launches.
     */
    init {
        // FileProvider keeps its roots in a static cache, which outlives each test's folders
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /**
     * The application context is the one the receiver and the preference reads below share with
     * the activity.
     */
    private val context: Context = androidx.test.core.app.ApplicationProvider.getApplicationContext()

    /**
     * Advances the simulated clock by 100 ms by default, running any work that falls due within
     * it.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The extra idle lets navigation done at start-up settle before the test reads the current
     * destination.
     */
    private fun start(): IndexActivity = launchIndex().also { idle() }

    private fun text(activity: IndexActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun receivedMessageOpensAtStartWithItsPictureAndCopiesAndShares() {
        // A real 30 by 30 red PNG is written to the cache directory, so the screen has an actual
        // file to decode and a path to pass in the "image" extra.
        val picture = File(context.cacheDir, "offer.png")
        picture.outputStream().use {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The receiver gets a plain Intent with no action; only its extras matter here.
        FireBaseBroadcastReceiver().onReceive(context, Intent()
            .putExtra("title", "Word of the day").putExtra("body", "Serendipity").putExtra("image", picture.path))

        val activity = start()
        assertEquals(R.id.notificationFragment, activity.navController!!.currentDestination?.id)
        assertEquals("Word of the day", text(activity, R.id.titleNotificationn))
        assertEquals("Serendipity", text(activity, R.id.bodyText))
        // seen once: the next start stays on the first screen
        assertFalse(context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getBoolean("Notification", true))

        val image = activity.findViewById<ImageView>(R.id.imageNotification)
        // Polls up to 100 times, each time advancing 100 ms of simulated time and sleeping 20 ms
        // of real time, because the image arrives from work that draining the looper alone does
        // not finish. assertNotNull then fails if it never came.
        for (i in 0 until 100) {
            if (image.drawable != null) break
            idle(); Thread.sleep(20)
        }
        assertNotNull(image.drawable)

        activity.findViewById<View>(AppR.id.copyNotification).performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // Copy joins the title and the body with a newline.
        assertEquals("Word of the day\nSerendipity", clipboard.primaryClip!!.getItemAt(0).text)

        activity.findViewById<View>(AppR.id.shareNotification).performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Serendipity", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Word of the day", send.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The picture is attached as a content uri under the app's provider authority, not as a
        // raw file path.
        assertEquals("com.speechtotext.speak.voice.chat.write.converter.notes.provider", uri.authority)
    }

    @Test
    fun aMessageWithoutAPictureIsSharedAsText() {
        // No "image" extra is given here, so the share below must still carry the text and
        // subject.
        FireBaseBroadcastReceiver().onReceive(context, Intent()
            .putExtra("title", "Word of the day").putExtra("body", "Serendipity"))
        val activity = start()
        assertEquals(R.id.notificationFragment, activity.navController!!.currentDestination?.id)

        activity.findViewById<View>(AppR.id.shareNotification).performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Serendipity", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Word of the day", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun withoutAMessageTheScreenSaysSoAndHasNothingToCopy() {
        // a message without a body stores nothing
        FireBaseBroadcastReceiver().onReceive(context, Intent().putExtra("title", "Empty"))
        // commit writes synchronously, so the empty value is already in place when the activity
        // starts.
        context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit()
            .putString("NotificationImage", "").commit() // no picture to fetch
        val activity = start()
        // With no stored message the app opens on speakFragment instead of the notification
        // screen.
        assertEquals(R.id.speakFragment, activity.navController!!.currentDestination?.id)
        activity.findViewById<View>(R.id.notificationIcon).performClick() // the toolbar's bell
        idle()
        assertEquals("No notification yet", text(activity, R.id.titleNotificationn))
        activity.findViewById<View>(AppR.id.copyNotification).performClick()
        assertEquals("No text to copy", ShadowToast.getTextOfLatestToast())
    }
}
