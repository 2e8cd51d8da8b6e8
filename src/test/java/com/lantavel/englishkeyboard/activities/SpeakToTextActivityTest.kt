/*
 * Exercises three things under Robolectric: the dictation screen, the notes list it saves to, and
 * the voice-language picker. speak() taps the mic and checks that a speech-recognition request was
 * started. It then answers that request with the given phrase and returns the language the request
 * carried. lastSpoken() reads what the newest TextToSpeech instance said last. The long first test
 * runs as one sequence: dictate, copy, save, change language, save again, then open the notes
 * screen and delete notes one at a time and all together. Each later step therefore depends on the
 * notes saved before it.
 */
package com.lantavel.englishkeyboard.activities

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.Lantavel.englishkeyboard.helper.LanguageList
import com.lantavel.englishkeyboard.ime.EnglishIMEVOICE
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import utils.SessionStore

/** The com.lantavel dictation screen, its saved notes and the keyboard's voice language choice. */
@RunWith(RobolectricTestRunner::class)
class SpeakToTextActivityTest {
    /**
     * The application context, used for the clipboard, shared preferences and string resources.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs every task already due on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { idle() }

    /** Taps the mic and answers the recogniser with [text]; returns the language it was asked for. */
    private fun speak(activity: Activity, text: String): String? {
        activity.findViewById<ImageView>(R.id.micButton).performClick()
        // Taking the request off the queue means each call answers exactly the mic tap it made.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(text)))
        // The idle lets posted work, such as speaking the phrase, run before the caller checks it.
        idle()
        return request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)
    }

    /**
     * Reads the engine created last, so it follows whichever voice the screen made most recently.
     */
    private fun lastSpoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun dictationAppendsSpeechInTheChosenLanguageAndSavesNotesThatTheNotesScreenLists() {
        val screen = start(SpeakToTextActivity::class.java)
        val spinner = screen.findViewById<Spinner>(R.id.countrySpinner)
        assertEquals("English", spinner.selectedItem)
        val flag = screen.findViewById<ImageView>(R.id.flag)
        // The flag image appears asynchronously. Up to 250 checks with 20 ms sleeps give it about
        // 5 s, and once it is set the remaining passes do nothing.
        repeat(250) { if (flag.drawable == null) { Thread.sleep(20); idle() } }
        assertNotNull(flag.drawable)

        assertEquals("en", speak(screen, "hello"))
        // The voice gets ready (a phone calls this itself) and says the recognised phrase
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("hello", lastSpoken())
        // A second result is appended after a space, and once the looper idles it is spoken as
        // well.
        assertEquals("en", speak(screen, "world"))
        val text = screen.findViewById<EditText>(R.id.ContentText)
        assertEquals("hello world", text.text.toString())
        idle()
        assertEquals("world", lastSpoken())
        screen.findViewById<ImageView>(R.id.btn_copy).performClick()
        assertEquals("hello world", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // This first save stores "hello world" with "en" as its language.
        screen.findViewById<ImageView>(R.id.btn_save).performClick()

        spinner.setSelection(25) // Hindi
        idle()
        text.setText("")
        // After the spinner moves to position 25, the recogniser is asked for "hi".
        assertEquals("hi", speak(screen, "namaste"))
        screen.findViewById<ImageView>(R.id.btn_speak).performClick()
        idle()
        assertEquals("namaste", lastSpoken())
        // The clock moves on a second before the second save. That save adds "namaste" as a second
        // note and confirms with "Saved".
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        screen.findViewById<ImageView>(R.id.btn_save).performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        // Delete empties the text box, and saving empty text is refused with its own toast.
        screen.findViewById<ImageView>(R.id.btn_delete).performClick()
        assertEquals("", text.text.toString())
        screen.findViewById<ImageView>(R.id.btn_save).performClick()
        assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast())

        // The saved notes: listed with their languages, one deleted, then all
        screen.findViewById<android.view.View>(R.id.historyLayout).performClick()
        // Robolectric only records the started intent, so the notes screen is then built directly.
        assertEquals(RecentFilesScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val notes = start(RecentFilesScreen::class.java)
        val list = notes.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out makes the RecyclerView create its child views, which getChildAt
        // needs.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("hello world", list.getChildAt(0).findViewById<TextView>(R.id.noteText).text)
        // Notes are listed in the order they were saved, each with its language code.
        assertEquals("hi", list.getChildAt(1).findViewById<TextView>(R.id.noteLanguage).text)
        list.getChildAt(1).findViewById<android.view.View>(R.id.noteSpeak).performClick()
        idle()
        assertEquals("namaste", lastSpoken())
        // Deleting the first note is persisted, because a freshly built notes screen also lists
        // only one.
        list.getChildAt(0).findViewById<android.view.View>(R.id.noteDelete).performClick()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(1, Robolectric.buildActivity(RecentFilesScreen::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Clear asks for confirmation. Once confirmed, the list is empty, the empty view shows and
        // the stored preference holds an empty list, "[]".
        notes.findViewById<android.view.View>(R.id.clearButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.deleteYes).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(android.view.View.VISIBLE, notes.findViewById<android.view.View>(R.id.emptyView).visibility)
        assertEquals("[]", app.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).getString("courses", null))
        // With nothing left, Clear only shows a toast.
        notes.findViewById<android.view.View>(R.id.clearButton).performClick()
        assertEquals("Nothing to Delete", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun speechAppendedToTextWithLineBreaksAndMarkupCharactersKeepsThemAsTyped() {
        val screen = start(SpeakToTextActivity::class.java)
        val text = screen.findViewById<EditText>(R.id.ContentText)
        text.setText("Dear Sam,\nfish  &  chips <b>now</b>")
        speak(screen, "see you")
        // The phrase goes after one space. The earlier text, with its line break, doubled spaces,
        // ampersand and angle brackets, is left unchanged.
        assertEquals("Dear Sam,\nfish  &  chips <b>now</b> see you", text.text.toString())
        // The app-wide voice made for this phrase goes, so the next test gets its own
        ReflectionHelpers.setField(SessionStore.instance(), "tts", null)
        ReflectionHelpers.setField(SessionStore.instance(), "ready", false)
    }

    @Test
    fun pickingAVoiceLanguageSetsTheKeyboardsVoiceLanguage() {
        // French's expected code comes from a string resource rather than a literal.
        for ((name, code) in listOf("Hindi" to "hi-IN", "French" to app.getString(R.string.french_code))) {
            val screen = start(LanguageSelectionActivity::class.java)
            val list = screen.findViewById<RecyclerView>(R.id.rv_languages)
            // The row is found by language name, so the test does not depend on the list's order.
            val position = LanguageList.getmLanguageList(app).indexOf(name)
            list.scrollToPosition(position)
            // Scrolling plus a layout pass creates the view holder for that position before it is
            // clicked.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Picking a language sets the keyboard's static voice language and closes the picker.
            assertEquals(code, EnglishIMEVOICE.voiceLanguage)
            assertTrue(screen.isFinishing)
        }
    }
}
