/*
 * Exercises the dictionary screen. Each test builds the main activity with a dictionary base URL
 * property and opens the dictionary from the navigation drawer. It then searches either by typing
 * or by answering a speech-recognition request. The result list is diffed off the main thread, so
 * search and waitForAnswer keep idling the main looper and sleeping until one of three things
 * happens: the view model's latest answer is listed, the "nothing found" view shows, or a toast
 * appears. The after hook stops the server and clears the property.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.sealedclas.DictionaryResult
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class DictionaryFragmentTest {
    /**
     * Created per test instance; openDictionary points the screen at it unless a test passes
     * another address.
     */
    private val server = StandInServer.start(0)
    /**
     * lateinit because the activity is only built inside openDictionary, which each test must call
     * before touching any view.
     */
    private lateinit var activity: IndexActivity

    /** Starts the main screen and opens the dictionary from the drawer, against the service at [baseUrl]. */
    private fun openDictionary(baseUrl: String = server.baseUrl()) {
        // Set before the activity is built; a test can pass an address where nothing listens to
        // force the request to fail.
        System.setProperty("dictionary.base.url", baseUrl)
        // setup() takes the activity through create, start and resume, so the drawer and its menu
        // exist afterwards.
        activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // Runs the drawer item's action as if it had been tapped; the idle that follows lets the
        // navigation complete.
        activity.findViewById<NavigationView>(R.id.drawerView).menu.performIdentifierAction(R.id.dictionaryFragment, 0)
        idle()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("dictionary.base.url")
    }

    /**
     * Runs every main-looper task due within the next 100 ms of fake time, advancing the clock by
     * that much.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    /** The parts of speech the list shows. */
    private fun parts(): List<String> {
        val list = view<RecyclerView>(R.id.recyclerView)
        // Reads only attached children, so it returns an empty list until the RecyclerView has
        // been laid out.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.partOfSpeechItemTV).text.toString() }
    }

    /** Types [word], taps search and waits (bounded) until a result, "nothing found" or a toast shows. */
    private fun search(word: String) {
        view<EditText>(R.id.ed_dictionary).setText(word)
        // The toast is reset before the tap, so waitForAnswer can only stop on a toast raised by
        // this search.
        ShadowToast.reset()
        view<View>(R.id.search_img).performClick()
        waitForAnswer()
    }

    /** The list diffs off the main thread: true once it holds the latest answer's meanings. */
    private fun listed(): Boolean {
        val answer = ViewModelProvider(activity)[DictionaryViewModel::class.java].response.value
        val adapter = view<RecyclerView>(R.id.recyclerView).adapter as ListAdapter<*, *>
        // Any answer other than Success counts as listed. For a Success the adapter's current list
        // must equal the first entry's meanings; for "book" that is noun then verb.
        return answer !is DictionaryResult.Success || adapter.currentList == answer.data?.get(0)?.meanings
    }

    private fun waitForAnswer() {
        // Makes at most 100 rounds of 100 ms fake time plus 50 ms real sleep. If nothing shows by
        // then, the loop simply ends and the test's assertions report the state.
        for (i in 0 until 100) {
            idle()
            // A visible result container alone is not enough, because the list may not be diffed
            // yet; the final idle lets pending posts land before returning.
            if ((shown(R.id.resultContainer) && listed()) || shown(R.id.nothingFound) || ShadowToast.getLatestToast() != null) return idle()
            // The real sleep gives background threads, such as the request and the list diff, time
            // to progress.
            Thread.sleep(50)
        }
    }

    @Test
    fun twoKnownWordsGiveTheirMeaningsAnUnknownWordNothingAndAnEmptyFieldItsMessage() {
        openDictionary()
        search("book")
        // A known word lists its parts of speech in order and shows the first part's definition,
        // example and synonym.
        assertEquals(listOf("noun", "verb"), parts())
        assertEquals("A set of printed or written pages bound together between covers.", text(R.id.definitionResult))
        assertEquals("I borrowed a book about birds from the library.", text(R.id.exampleResult))
        assertEquals("volume", text(R.id.leftSyno))

        search("light")
        assertEquals(listOf("noun", "adjective", "verb"), parts())
        assertEquals("The brightness that lets us see things, such as from the sun or a lamp.", text(R.id.definitionResult))

        // An unknown word hides both the list and the result container and shows the "Nothing
        // found" text instead.
        search("qwertyuiop")
        assertEquals(View.GONE, view<View>(R.id.recyclerView).visibility)
        assertEquals(View.GONE, view<View>(R.id.resultContainer).visibility)
        assertEquals("Nothing found", text(R.id.nothingFound))
        assertEquals(View.VISIBLE, view<View>(R.id.nothingFound).visibility)

        // An empty field makes no request; it only raises the "Please enter a word" toast.
        search("")
        assertEquals("Please enter a word", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPartOfSpeechShowsItsMeaningWhichCanBeHeardCopiedAndShared() {
        openDictionary()
        search("book")
        // Child 1 is the verb entry, and tapping it switches the definition, example and synonym
        // to the verb's meaning.
        view<RecyclerView>(R.id.recyclerView).getChildAt(1).findViewById<View>(R.id.partOfSpeechItemTV).performClick()
        idle()
        val verb = "To arrange to have a seat, room or ticket in advance."
        assertEquals(verb, text(R.id.definitionResult))
        assertEquals("We booked a table for eight o'clock.", text(R.id.exampleResult))
        assertEquals("reserve", text(R.id.leftSyno))

        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Each heading's click speaks the text beneath it.
        view<View>(R.id.headingDefination).performClick()
        assertEquals(verb, tts.lastSpokenText)
        view<View>(R.id.headingExample).performClick()
        assertEquals("We booked a table for eight o'clock.", tts.lastSpokenText)
        view<View>(R.id.synonymsHeading).performClick()
        assertEquals("reserve", tts.lastSpokenText)

        // Copy and share both carry the definition of the currently selected part of speech.
        view<View>(R.id.copyImage).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(verb, clipboard.primaryClip!!.getItemAt(0).text.toString())
        view<View>(R.id.share_img).performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(verb, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun deleteClearsTheFieldTheWordAndTheResult() {
        openDictionary()
        search("happy")
        // Delete clears the field, resets the view model's word to "", hides the result and shows
        // the nothing-found view.
        view<View>(R.id.delImage).performClick()
        idle()
        assertEquals("", text(R.id.ed_dictionary))
        assertEquals("", ViewModelProvider(activity)[DictionaryViewModel::class.java].dictionaryWord)
        assertEquals(View.GONE, view<View>(R.id.resultContainer).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.nothingFound).visibility)
    }

    @Test
    fun aSpokenWordIsLookedUp() {
        openDictionary()
        view<View>(R.id.mic_img).performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        // The mic requests ACTION_RECOGNIZE_SPEECH with the "en-GB" language extra.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        assertEquals("en-GB", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("friend"))
        // The recognised word is written into the field and looked up with no tap on search.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data)
        waitForAnswer()
        assertEquals("friend", text(R.id.ed_dictionary))
        assertEquals("A person you know well and like, who is not family.", text(R.id.definitionResult))
    }

    @Test
    fun aFailedRequestOrNoConnectionGivesTheirMessages() {
        // With an address where nothing listens, the failed request gives "No word found" and the
        // result stays hidden.
        openDictionary("http://127.0.0.1:1")
        search("water")
        assertEquals("No word found", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view<View>(R.id.resultContainer).visibility)

        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the same search is refused with the no-connection toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        search("water")
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }
}
