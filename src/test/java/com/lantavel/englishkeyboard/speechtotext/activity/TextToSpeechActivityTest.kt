/*
 * Exercises the continuous dictation screen and its link to the keyboard. Choosing a language must
 * update EnglishIMEVOICE's static languageCode, select the same position on the static
 * language_spinner and set the static language_button's label. Speak starts a SpeechRecognizer in
 * that language, each result triggered on it is added to the text, and copy and delete act on the
 * whole field. The other tests read the private handler and runnable by reflection to see whether
 * the auto-start loop is posted after the checkbox, pause, resume and an offline Speak click.
 */
package com.Lantavel.englishkeyboard.speechtotext.activity

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.VoiceKeyboard.Englishvoicekeyboard.R
import com.lantavel.englishkeyboard.ime.EnglishIMEVOICE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers

/** Continuous dictation: results in the chosen language go in at the cursor, listening restarts; the keyboard follows the language. */
@RunWith(RobolectricTestRunner::class)
class TextToSpeechActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // The keyboard views are static, so they are cleared to keep them out of other tests.
        EnglishIMEVOICE.language_spinner = null
        EnglishIMEVOICE.language_button = null
    }

    @Test
    fun dictatesInTheChosenLanguageAndTellsTheKeyboard() {
        // A shown keyboard's spinner and language button.
        val keyboardSpinner = Spinner(context).apply {
            // Numbered items give this spinner positions to which the activity's choice can be
            // copied.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, (0 until 70).map { "$it" })
        }
        EnglishIMEVOICE.language_spinner = keyboardSpinner
        EnglishIMEVOICE.language_button = Button(context)
        val activity = Robolectric.buildActivity(TextToSpeechActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.language_spinner)
        val text = activity.findViewById<EditText>(R.id.speak_text)
        for ((name, code, spoken) in listOf(
            Triple(R.string.english_uk_name, R.string.english_uk_code, "hello"),
            Triple(R.string.french_name, R.string.french_code, "bonjour"))) {
            // Finds the entry by its label, independent of the list's order.
            val position = (0 until spinner.count).first { spinner.getItemAtPosition(it) == context.getString(name) }
            spinner.setSelection(position)
            shadowOf(Looper.getMainLooper()).idle()
            // The language change reaches the keyboard's static state as soon as the selection
            // listener has run.
            assertEquals(context.getString(code), EnglishIMEVOICE.languageCode)
            assertEquals(position, keyboardSpinner.selectedItemPosition)
            assertEquals(context.getString(name), EnglishIMEVOICE.language_button.text.toString())

            activity.findViewById<View>(R.id.speak_button).performClick()
            val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
            assertEquals(context.getString(code), shadowOf(recognizer).lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
            // Feeds two results to the same recogniser without another Speak click.
            for (word in listOf(spoken, "again")) {
                shadowOf(recognizer).triggerOnResults(Bundle().apply {
                    putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(word))
                })
            }
            // Each result is followed by one space. The field starts empty in both rounds because
            // delete clears it below.
            assertEquals("$spoken again ", text.text.toString())
            activity.findViewById<View>(R.id.copy_button).performClick()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("$spoken again ", clipboard.primaryClip!!.getItemAt(0).text.toString())
            activity.findViewById<View>(R.id.delete_button).performClick()
            assertEquals("", text.text.toString())
        }
    }

    @Test
    fun theAutoStartLoopStopsWhenLeftAndResumesWithItsBox() {
        val controller = Robolectric.buildActivity(TextToSpeechActivity::class.java).setup()
        val activity = controller.get()
        val box = activity.findViewById<CheckBox>(R.id.auto_speak_checkbox)
        // The loop counts as running while the private handler holds the private runnable.
        fun looping() = ReflectionHelpers.getField<Handler>(activity, "handler")
            .hasCallbacks(ReflectionHelpers.getField<Runnable>(activity, "runnable"))
        box.performClick()
        assertTrue(box.isChecked && looping())
        // Pausing removes the callback; resuming posts it again because the box is still ticked.
        controller.pause()
        assertFalse(looping())
        controller.resume()
        assertTrue(box.isChecked && looping())
    }

    @Test
    fun tappingSpeakOfflineStopsTheAutoStartLoop() {
        val activity = Robolectric.buildActivity(TextToSpeechActivity::class.java).setup().get()
        val box = activity.findViewById<CheckBox>(R.id.auto_speak_checkbox)
        fun looping() = ReflectionHelpers.getField<Handler>(activity, "handler")
            .hasCallbacks(ReflectionHelpers.getField<Runnable>(activity, "runnable"))
        box.performClick()
        assertTrue(box.isChecked && looping())
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, a Speak click must untick the box and remove the posted
        // runnable.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.findViewById<View>(R.id.speak_button).performClick()
        assertFalse(box.isChecked)
        assertFalse(looping())
    }
}
