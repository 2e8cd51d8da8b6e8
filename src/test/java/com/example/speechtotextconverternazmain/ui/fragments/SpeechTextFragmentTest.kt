/*
 * Tests the Speech to Text tab: dictation results are appended to the output field and spoken, and
 * the copy, share, speak and clear buttons act on that text. Each test instance launches the index
 * activity and selects the tab in init. It asserts the destination there, so a failed tab switch
 * stops the test at once. dictate plays both sides of the recogniser exchange: it checks the
 * intent the mic started and its language, then feeds back a result list in which only the first
 * entry is expected to show up.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpeechTextFragmentTest {
    /**
     * Declared before init, so the activity is launched by the time init selects the tab.
     */
    private val activity: IndexActivity = launchIndex()

    init {
        // the main screen's "Speech to Text" tab
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.speechTextFragment
        idle()
        assertEquals(R.id.speechTextFragment, activity.navController!!.currentDestination!!.id)
    }

    /**
     * A fixed 100 ms of simulated time runs the work posted by each click or selection.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun tts() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /** Taps [mic]; the recogniser is asked in [language] and answers [heard]. */
    private fun dictate(mic: Int, language: String, heard: String) {
        view<View>(mic).performClick()
        // nextStartedActivityForResult consumes the recogniser request, so each dictate call
        // checks only its own mic's request.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        assertEquals(language, started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Two candidates are returned, and the assertions expect only the first; "other" must
        // never appear in the text.
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(heard, "other"))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        // Clearing the queue means a later nextStartedActivity, such as the share chooser, sees
        // only its own launch.
        shadowOf(activity).clearNextStartedActivities()
        idle()
    }

    @Test
    fun dictationIsAppendedAndReadOut() {
        assertEquals("English", view<Spinner>(R.id.tospinner).selectedItem)
        dictate(R.id.micOpen, "en", "hello world")
        // The trailing space shows each result is appended followed by a space, and the same
        // string is what gets spoken.
        assertEquals("hello world ", view<EditText>(R.id.speech_text_output).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.resultContainer).visibility)
        assertEquals(View.GONE, view<View>(R.id.empty).visibility)
        assertEquals("hello world ", tts().lastSpokenText)

        // micTwo takes its language from this spinner: after this selection its request must ask
        // for es, and speech is read out in es.
        view<Spinner>(R.id.tospinner).setSelection(51)
        idle()
        dictate(R.id.micTwo, "es", "buenos días")
        // The second result is added after the first rather than replacing it.
        assertEquals("hello world buenos días ", view<EditText>(R.id.speech_text_output).text.toString())
        assertEquals(Locale.forLanguageTag("es"), tts().currentLanguage)
    }

    @Test
    fun copyShareSpeakAndClearWorkOnTheText() {
        dictate(R.id.micOpen, "en", "good morning")
        // Clearing the last spoken text makes the speaker check below prove a new utterance, not
        // the one from dictation.
        tts().clearLastSpokenText()
        view<Spinner>(R.id.tospinner).setSelection(17)
        idle()

        view<View>(R.id.speaker).performClick()
        assertEquals("good morning ", tts().lastSpokenText)
        // The spoken language follows the spinner selected just before, so the speaker button
        // reads the same text in fr.
        assertEquals(Locale.forLanguageTag("fr"), tts().currentLanguage)

        view<View>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("good morning ", clipboard.primaryClip!!.getItemAt(0).text.toString())

        view<View>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("good morning ", send.getStringExtra(Intent.EXTRA_TEXT))

        // Clear empties the text, hides the result area, shows the mic again and stops speech.
        view<View>(R.id.delete).performClick()
        assertEquals("", view<EditText>(R.id.speech_text_output).text.toString())
        assertEquals(View.GONE, view<View>(R.id.resultContainer).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.micOpen).visibility)
        assertEquals(true, tts().isStopped)
    }

    @Test
    fun emptyTextIsNotCopiedOrShared() {
        dictate(R.id.micOpen, "en", "hello")
        // Setting the field to whitespace after a real dictation shows that text made only of
        // spaces counts as empty for copy and share.
        view<EditText>(R.id.speech_text_output).setText("  ")

        view<View>(R.id.copy).performClick()
        assertEquals("No text to copy", ShadowToast.getTextOfLatestToast())
        view<View>(R.id.share).performClick()
        assertEquals("No text to Share", ShadowToast.getTextOfLatestToast())
        // Null means the refused share started no chooser at all.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
