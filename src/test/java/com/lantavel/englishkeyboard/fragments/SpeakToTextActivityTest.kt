/*
 * Tests the speech-to-text screen with Robolectric, playing the recogniser's part. A Speak click
 * must start an activity for result whose EXTRA_LANGUAGE matches the spinner choice. The result
 * handed back through receiveResult is then checked in the EditText, the last TextToSpeech
 * instance and the clipboard. Each test builds its own activity, and the main looper is idled
 * after changes so that listeners run before the next step. The last test checks that destroying
 * the activity shuts the speech engine down and removes the timer callback that btn_speak posts.
 */
package com.Lantavel.englishkeyboard.fragments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.VoiceKeyboard.Englishvoicekeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** Speech to text: the chosen language goes to the recogniser, each result is appended and spoken; copy and clear. */
@RunWith(RobolectricTestRunner::class)
class SpeakToTextActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun eachResultInTheChosenLanguageIsAppendedAndSpoken() {
        val activity = Robolectric.buildActivity(SpeakToTextActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.SpinnerLan)
        val text = activity.findViewById<EditText>(R.id.ContentText)
        // Each row holds a label, a language code, the recognised phrase and the expected field
        // text. The list is a List<Any>, hence the casts below. The field is cleared at the end of
        // each round, so the second round also starts empty and the expected text is the phrase
        // alone.
        for ((name, code, spoken, expected) in listOf(
            listOf(R.string.english_us_name, R.string.english_us_code, "hello", "hello"),
            listOf(R.string.spanish_spain_name, R.string.spanish_spain_code, "hola", "hola"))) {
            val label = context.getString(name as Int)
            // Picks the position whose item equals the label, so the test does not depend on the
            // list's order; first throws if the label is missing.
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == label })
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(R.id.SpeakButton).performClick()
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(context.getString(code as Int), asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
            // Feeds the recognition back as if the recogniser had returned RESULT_OK with a
            // one-item result list.
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(spoken as String)))
            assertEquals(expected, text.text.toString())
            assertEquals(spoken, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
            activity.findViewById<View>(R.id.btn_copy).performClick()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
            activity.findViewById<View>(R.id.btn_delete).performClick()
            assertEquals("", text.text.toString())
        }
    }

    @Test
    fun dictationKeepsTypedLinesAndBrackets() {
        val activity = Robolectric.buildActivity(SpeakToTextActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val text = activity.findViewById<EditText>(R.id.ContentText)
        // The typed text holds a newline and angle brackets. The expected value shows they are
        // kept exactly as typed and the result is added after one space.
        text.setText("2 < 3\n<b>bold</b>")
        activity.findViewById<View>(R.id.SpeakButton).performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("hello")))
        assertEquals("2 < 3\n<b>bold</b> hello", text.text.toString())
    }

    @Test
    fun leavingReleasesTheSpeechEngineAndTheTimer() {
        val controller = Robolectric.buildActivity(SpeakToTextActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The engine is fetched after the click, so it is the instance in use when the screen is
        // torn down.
        activity.findViewById<View>(R.id.btn_speak).performClick()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertTrue(activity.timerHandler.hasCallbacks(activity.timerRunnable))
        controller.pause().stop().destroy()
        assertTrue(shadowOf(tts).isShutdown)
        assertFalse(activity.timerHandler.hasCallbacks(activity.timerRunnable))
    }
}
