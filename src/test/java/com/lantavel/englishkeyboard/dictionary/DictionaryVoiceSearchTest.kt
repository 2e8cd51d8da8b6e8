/*
 * Tests DictionaryVoiceSearch with a new StandInServer for each test. The server's baseUrl goes
 * into the dictionary.base.url system property before the activity is built and is cleared
 * afterwards. Each search types a word, taps search and waits until the progress bar is no longer
 * visible. pages lays the results list out so its children can be read. The checks cover a typed
 * word, a spoken phrase, an unknown word and blank input.
 */
package com.lantavel.englishkeyboard.dictionary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The com.lantavel dictionary against the dictionary stand-in. */
@RunWith(RobolectricTestRunner::class)
class DictionaryVoiceSearchTest {
    private lateinit var server: StandInServer
    private lateinit var screen: DictionaryVoiceSearch

    @Before
    fun setUp() {
        // The property is set before buildActivity, so it is already in place when the screen
        // starts.
        server = StandInServer.start(0)
        System.setProperty("dictionary.base.url", server.baseUrl())
        screen = Robolectric.buildActivity(DictionaryVoiceSearch::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so later tests do not see this test's server address.
        System.clearProperty("dictionary.base.url")
    }

    /** Idles until the progress bar is gone (the answer has arrived), at most 5 s. */
    private fun awaitAnswer() {
        val progress = screen.findViewById<View>(R.id.progressBar)
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any visibility other than VISIBLE ends the wait; after 250 rounds the method returns
            // anyway, and the assertions report the failure.
            if (progress.visibility != View.VISIBLE) return
            Thread.sleep(20)
        }
    }

    private fun search(word: String) {
        screen.findViewById<EditText>(R.id.inputText).setText(word)
        screen.findViewById<View>(R.id.searchButton).performClick()
        awaitAnswer()
    }

    private fun pages(): RecyclerView = screen.findViewById<RecyclerView>(R.id.resultsRecycler).also {
        // Measuring and laying out at 480 by 800 creates the child views that getChildAt reads; a
        // RecyclerView that has not been laid out has no children.
        it.measure(0, 0); it.layout(0, 0, 480, 800)
    }

    @Test
    fun typedAndSpokenWordsShowTheirMeaningsUnknownAndEmptyGiveMessages() {
        search("voice")
        assertEquals(View.VISIBLE, pages().visibility)
        // The word voice gives two meaning pages and two related entries.
        assertEquals(2, pages().adapter!!.itemCount)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.relatedRecycler).adapter!!.itemCount)
        assertEquals("The sound made when a person speaks or sings.",
            pages().getChildAt(0).findViewById<TextView>(R.id.resultDefinition).text)

        // Spoken: the first word of the answer is looked up
        screen.findViewById<View>(R.id.micButton).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("sun today")))
        awaitAnswer()
        // Only the first word of the recognised phrase sun today is kept and looked up.
        assertEquals("sun", screen.findViewById<EditText>(R.id.inputText).text.toString())
        assertEquals(1, pages().adapter!!.itemCount)
        assertEquals("noun", pages().getChildAt(0).findViewById<TextView>(R.id.resultPartOfSpeech).text)

        search("qwertyzz")
        // An unknown word shows a toast and the placeholder and hides the pages.
        assertEquals("No Word Found", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.placeholderView).visibility)
        assertEquals(View.GONE, pages().visibility)

        // Input of two spaces counts as empty.
        search("  ")
        assertEquals("Write Some Word First", ShadowToast.getTextOfLatestToast())
    }
}
