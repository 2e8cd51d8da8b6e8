/*
 * Tests the screen opened from a push message. FireBaseBroadcastReceiver receives a title and a
 * body, and NotificationActivity shows them joined, translates them on demand and offers speak,
 * copy and share. A StandInServer is started once for the class, and its base URL is written to
 * the translate.base.url system property before each test. translateInto picks a language, taps
 * translate and polls until text appears, failing after 200 rounds. Without a translation, each
 * action must answer with a toast instead.
 */
package com.lantavel.englishkeyboard.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lantavel.englishkeyboard.firebaseNotifications.FireBaseBroadcastReceiver
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import utils.AppUtils
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port, which baseUrl reports afterwards.
            server = StandInServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // The property is set before any activity is built in the test, using the address the
        // server was bound to.
        System.setProperty("translate.base.url", server.baseUrl())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun start(): NotificationActivity {
        // The receiver is invoked directly with title and body extras; the activity must then show
        // "Hello world" and have stored showNotification as false.
        FireBaseBroadcastReceiver().onReceive(context, Intent().putExtra("title", "Hello").putExtra("body", "world"))
        return Robolectric.buildActivity(NotificationActivity::class.java).setup().get().also { idle() }
    }

    /** Picks the language at [position], translates, and waits (bounded) for the translation. */
    private fun translateInto(activity: NotificationActivity, position: Int): String {
        activity.findViewById<Spinner>(R.id.languageSpinner).setSelection(position)
        idle()
        val shown = activity.findViewById<TextView>(R.id.translatedText)
        // Changing the language must clear the previous translation; otherwise the poll below
        // could return the old text at once.
        assertEquals("", shown.text.toString())
        activity.findViewById<View>(R.id.translateButton).performClick()
        // Up to 200 rounds of idling plus a 20 ms sleep, about 4000 ms of sleep in all; the sleep
        // gives real time for work off the main looper, such as the server's reply.
        repeat(200) {
            idle()
            if (shown.text.isNotEmpty()) return shown.text.toString()
            Thread.sleep(20)
        }
        throw AssertionError("no translation")
    }

    @Test
    fun showsThePushMessageAndTranslatesItIntoTheChosenLanguage() {
        val activity = start()
        assertEquals("Hello world", activity.findViewById<EditText>(R.id.inputText).text.toString())
        assertFalse(AppUtils.getPrefs(context).getBoolean("showNotification", true))
        assertEquals("English", activity.findViewById<TextView>(R.id.languageNameText).text.toString())

        // Spinner position 51 must map to Spanish, as the language name checked next confirms, and
        // position 2 must give the Arabic text.
        assertEquals("Hola mundo", translateInto(activity, 51))
        assertEquals("Spanish", activity.findViewById<TextView>(R.id.languageNameText).text.toString())
        assertEquals("مرحبا عالم", translateInto(activity, 2))

        activity.findViewById<View>(R.id.speakButton).performClick()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The init listener is called by hand with SUCCESS, and only then are the spoken text and
        // its locale checked.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("مرحبا عالم", shadowOf(tts).lastSpokenText)
        assertEquals(Locale.forLanguageTag("ar"), shadowOf(tts).currentLanguage)

        activity.findViewById<View>(R.id.copyButton).performClick()
        // Copy must put the current translation on the system clipboard.
        assertEquals("مرحبا عالم", context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        activity.findViewById<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("مرحبا عالم", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutATranslationThereIsNothingToSpeakShareOrCopy() {
        val activity = start()
        // No translation was requested, so translatedText is empty, and each button must show its
        // own "Nothing to" toast.
        activity.findViewById<View>(R.id.speakButton).performClick()
        assertEquals("Nothing to speak", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.shareButton).performClick()
        assertEquals("Nothing to share", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.copyButton).performClick()
        assertEquals("Nothing to copy", ShadowToast.getTextOfLatestToast())
    }
}
