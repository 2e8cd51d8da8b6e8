/*
 * Runs the dictionary screen under Robolectric against a StandInServer, whose address reaches the
 * app through the dictionary.base.url system property; the property is set before each test and
 * cleared after it. The single test makes three searches in order: a typed word, then a spoken
 * phrase, then an unknown word. Results arrive asynchronously, so each step polls the main looper
 * and then reads the first page of the results RecyclerView.
 */
package com.selmeren.voicetyping.translator.speech.stt.tts.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.VoiceKeyboard.Englishvoicekeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Dictionary: a typed word and the first spoken word show their meanings with dots; an unknown word says so. */
@RunWith(RobolectricTestRunner::class)
class DictionaryVoiceSearchTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("dictionary.base.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("dictionary.base.url")
    }

    /**
     * Polls up to 100 times, running queued main-looper work and then sleeping 50 ms, which allows
     * about five seconds. On timeout it returns quietly, so the assertion that follows reports the
     * failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun firstPage(activity: Activity): String {
        val pager = activity.findViewById<RecyclerView>(R.id.data_rv)!!
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        pager.measure(1080, 1500); pager.layout(0, 0, 1080, 1500)
        return pager.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.definitions).text.toString()
    }

    @Test
    fun typedAndSpokenWordsShowTheirMeaningsAndAnUnknownWordSaysSo() {
        val activity = Robolectric.buildActivity(DictionaryVoiceSearch::class.java).setup().get()
        val pager = activity.findViewById<RecyclerView>(R.id.data_rv)
        activity.findViewById<EditText>(R.id.inputText).setText("water")
        activity.findViewById<View>(R.id.search).performClick()
        waitUntil { pager.adapter != null }
        assertTrue(firstPage(activity).contains("The clear liquid"))
        // The dots list must have one item for each results page.
        assertEquals(activity.findViewById<RecyclerView>(R.id.dots_rv).adapter!!.itemCount, pager.adapter!!.itemCount)

        activity.findViewById<View>(R.id.micButton).performClick()
        // The mic click starts the recognizer for a result; feeding "friend of mine" back shows
        // that only the first word is put into the field.
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("friend of mine")))
        assertEquals("friend", activity.findViewById<EditText>(R.id.inputText).text.toString())
        // Until the new results are laid out, firstPage can throw on a missing holder. Such a
        // throw counts as not ready yet.
        waitUntil { runCatching { firstPage(activity).contains("A person you know") }.getOrDefault(false) }
        assertTrue(firstPage(activity).contains("A person you know"))

        activity.findViewById<EditText>(R.id.inputText).setText("qwertyuiop")
        activity.findViewById<View>(R.id.search).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "No Word Found" }
        assertEquals("No Word Found", ShadowToast.getTextOfLatestToast())
        // An unknown word must also bring the background text back into view.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backgroundText).visibility)
    }
}
