/*
 * Robolectric tests that drive MainActivity through its views: they pick a language in the
 * spinner, click the speak button, feed results to the latest shadow SpeechRecognizer, then check
 * the EditText, the clipboard, the started intents and the dialogs. Each test builds a new
 * activity, and idle() drains the main looper so that posted work such as spinner callbacks and
 * result handling has run before an assertion. After each speak click the recognizer's last intent
 * carries the language tag for the picked spinner entry, so the tests read EXTRA_LANGUAGE from it.
 */
package com.Cytatec.Translator.activity

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.Cytatec.Translator.preference.SharedPreference
import com.android.speechtotext.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CytatecDictationTest {

    /**
     * Runs every task now due on the paused main looper; without it, posted spinner selections and
     * text updates would not be visible yet.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the adapter index whose item equals name; first throws NoSuchElementException when
     * no entry matches, so a changed string resource fails here.
     */
    private fun Spinner.positionOf(name: String) = (0 until adapter.count).first { adapter.getItem(it) == name }

    /**
     * A results Bundle holding one hypothesis, in the shape onResults reads.
     */
    private fun results(text: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    /**
     * Looked up again on each call, so a recognizer the activity creates anew is picked up and not
     * a stale one.
     */
    private fun recognizer() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    @Test
    fun dictatesInThePickedLanguageThenCopiesSharesClearsAndAsksToRateOnBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.language_spinner)
        val text = activity.findViewById<EditText>(R.id.speak_text)
        val ukPosition = spinner.positionOf(activity.getString(R.string.english_uk_name))
        spinner.setSelection(ukPosition)
        idle()
        // The stored preference is the spinner position itself, not the language name.
        assertEquals(ukPosition, SharedPreference(activity).userSelectedLanguage)

        activity.findViewById<View>(R.id.speak_button).performClick()
        // Picking English (UK) makes the next recognition request ask for "en-GB".
        assertEquals("en-GB", recognizer().lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Two results in a row are appended with a space between them; the second does not replace
        // the first.
        recognizer().triggerOnResults(results("hello world"))
        recognizer().triggerOnResults(results("second part"))
        idle()
        assertEquals("hello world second part", text.text.toString())

        activity.findViewById<View>(R.id.copy_button).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello world second part", clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.findViewById<View>(R.id.share_button).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33 in favour of the typed overload.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("hello world second part", shared.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.delete_button).performClick()
        assertEquals("", text.text.toString())

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        // Back does not finish at once: it shows an AlertDialog, and the activity finishes only
        // after its negative button and an idle.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savedLanguageAppliesFromTheStartAndPickingALanguageKeepsTheText() {
        val context = RuntimeEnvironment.getApplication()
        // Stored before create, so onCreate reads position 18 and selects that spinner entry,
        // which the next assertion checks.
        SharedPreference(context).setUserSelectedLanguage(18) // English (US)
        // Only create() runs, so the activity is neither started nor resumed, and the spinner's
        // selection callback has not fired yet.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        val spinner = activity.findViewById<Spinner>(R.id.language_spinner)
        assertEquals(activity.getString(R.string.english_us_name), spinner.selectedItem)

        // Before the spinner's first callback, speak already uses the saved language.
        activity.findViewById<View>(R.id.speak_button).performClick()
        assertEquals("en-US", recognizer().lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        val text = activity.findViewById<EditText>(R.id.speak_text)
        text.setText("kept")
        // Moving through start, resume and visible lets the spinner deliver its callbacks; the
        // text typed earlier must survive the language change that follows.
        controller.start().resume().visible()
        idle()
        spinner.setSelection(spinner.positionOf(activity.getString(R.string.german_name)))
        idle()
        assertEquals("kept", text.text.toString())
        // The first listening session is ended before the next click, so that click starts a new
        // request whose intent is then checked.
        recognizer().triggerOnEndOfSpeech()
        activity.findViewById<View>(R.id.speak_button).performClick()
        assertEquals("de-DE", recognizer().lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
    }

    @Test
    fun aResultKeepsLineBreaksAmpersandsAndBracketsOfTheText() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = activity.findViewById<EditText>(R.id.speak_text)
        text.setText("first line\nTom & Jerry <3  ok")
        activity.findViewById<View>(R.id.speak_button).performClick()
        recognizer().triggerOnResults(results("said"))
        idle()
        assertEquals("first line\nTom & Jerry <3  ok said", text.text.toString())
    }

    @Test
    fun autoSpeakDoesNotListenWhileTheScreenIsAwayAndListensAgainOnReturn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.auto_speak_checkbox).performClick()
        idle()
        val first = recognizer().lastRecognizerIntent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, first.action)

        controller.pause()
        val marker = Intent("marker")
        // Replacing the private mSpeechRecognizerIntent with a marker lets identity checks tell
        // which intent a later start used: while paused it must still be the first, after resume
        // the marker.
        ReflectionHelpers.setField(activity, "mSpeechRecognizerIntent", marker)
        // Advances the main looper clock by 12 s and runs every delayed task due in that span, so
        // a restart posted with a delay would have run by now.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        assertTrue(first === recognizer().lastRecognizerIntent)

        controller.resume()
        idle()
        assertTrue(marker === recognizer().lastRecognizerIntent)
    }

    @Test
    fun menuRatesThisAppAndOpensAbout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The popup menu is the private field menu; its items are triggered directly, without
        // showing the popup.
        val menu = ReflectionHelpers.getField<PopupMenu>(activity, "menu").menu

        menu.performIdentifierAction(R.id.rate, 0)
        assertEquals("market://details?id=com.speechtotext.speak.voice.chat.write.converter.notes",
            shadowOf(activity).nextStartedActivity.dataString)

        menu.performIdentifierAction(R.id.about_us, 0)
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        // Building AboutActivity from the intent that was started checks that the screen the menu
        // opens shows the version text.
        val aboutActivity = Robolectric.buildActivity(AboutActivity::class.java, about).setup().get()
        assertEquals("Version 1.0", aboutActivity.findViewById<TextView>(R.id.cytatec_about_version).text.toString())
    }
}
