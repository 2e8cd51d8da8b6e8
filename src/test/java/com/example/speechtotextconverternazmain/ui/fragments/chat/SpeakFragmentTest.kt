/*
 * Drives the conversation screen under Robolectric. Each test instance starts a local server, puts
 * its base URL in a system property, closes any open database and launches the main activity,
 * which must land on the speak fragment with an empty list. Speech recognition is answered by
 * feeding a result intent back to the activity. Spoken output is read from the shadow of the last
 * TextToSpeech instance. The after hook stops the server, clears the property and closes the
 * database again, so no test inherits another's state.
 */
package com.example.speechtotextconverternazmain.ui.fragments.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.room.AppDatabase
import com.example.speechtotextconverternazmain.room.awaitValue
import com.example.speechtotextconverternazmain.room.closeAppDatabase
import com.example.speechtotextconverternazmain.room.waitUntil
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SpeakFragmentTest {
    /**
     * Property initialisers and init blocks run in textual order, so the server is already
     * listening when the init block reads its base URL.
     */
    private val server = StandInServer.start(0)
    private val activity: IndexActivity

    init {
        // Set before the activity is launched and cleared in stop, so the value exists only for
        // the length of one test.
        System.setProperty("translate.base.url", server.baseUrl())
        // Called here and again in stop, bracketing each test's use of the database.
        closeAppDatabase()
        // The conversation is the main screen's first tab.
        activity = launchIndex()
        // Fails at once if the first destination is not the speak fragment, since every helper
        // below finds its views through the activity.
        assertEquals(R.id.speakFragment, activity.navController!!.currentDestination!!.id)
        // The list fills asynchronously; the safe call on adapter keeps the check false, not
        // failing, until an adapter is attached.
        waitUntil("the empty list") { list().adapter?.itemCount == 0 }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("translate.base.url")
        closeAppDatabase()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun list() = view<RecyclerView>(R.id.mainRecycler)
    /**
     * Only laid-out rows have a view holder, which is why waitForRows also checks that the last
     * position is bound.
     */
    private fun row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
    private fun tap(i: Int, id: Int) = row(i).findViewById<View>(id).performClick()
    /**
     * Always reads the newest engine's shadow, so speech checks follow whichever instance the
     * screen created last.
     */
    private fun tts() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    private fun dao() = AppDatabase.getDatabase(activity).chatDao()

    /** Taps [mic]: the recogniser is asked in [language] and answers [heard]. */
    private fun speak(mic: Int, language: String, heard: String) {
        view<View>(mic).performClick()
        // This pops the queued request, so a later call only sees activities started after this
        // one.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(language, started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(heard))
        // Answers with RESULT_OK and a one-item result list, which the screen then handles as what
        // was heard.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    /**
     * For n = 2 this waits until the adapter reports 2 items and position 1 has a bound holder;
     * for n = 0 only the count matters.
     */
    private fun waitForRows(n: Int) = waitUntil("$n rows") {
        list().adapter!!.itemCount == n && (n == 0 || list().findViewHolderForAdapterPosition(n - 1) != null)
    }

    @Test
    fun bothMicsAddTranslatedRowsThatCanBeSpokenCopiedSharedBookmarkedAndDeleted() {
        assertEquals(View.VISIBLE, view<View>(R.id.nothingTxt).visibility)
        assertEquals("English", view<Spinner>(R.id.leftSpinner).selectedItem)
        assertEquals("Spanish", view<Spinner>(R.id.rightSpinner).selectedItem)

        // The left mic asks the recogniser in "en", and the translation is then spoken with the
        // Spanish locale.
        speak(R.id.leftMic, "en", "hello world")
        waitForRows(1)
        assertEquals("hola mundo", tts().lastSpokenText)
        assertEquals(Locale.forLanguageTag("es"), tts().currentLanguage)
        speak(R.id.rightMic, "es", "buenos días")
        waitForRows(2)
        // The right mic's row is translated into, and read out in, the left language.
        assertEquals("good morning", tts().lastSpokenText)
        assertEquals(Locale.forLanguageTag("en"), tts().currentLanguage)
        assertEquals(View.GONE, view<View>(R.id.nothingTxt).visibility)
        // Each row shows the heard text above its translation, in the order the mics were used.
        assertEquals(listOf("hello world", "hola mundo", "buenos días", "good morning"),
            listOf(text(0, R.id.input_txt_first_adapter), text(0, R.id.output_txt_adapter),
                text(1, R.id.input_txt_first_adapter), text(1, R.id.output_txt_adapter)))

        // Cleared so the next assertion proves the tap spoke again, rather than matching text left
        // over from the mic flow.
        tts().clearLastSpokenText()
        // Replaying a row also switches the engine to that row's target locale: Spanish for row 0,
        // English for row 1.
        tap(0, R.id.speak_first_adapter)
        assertEquals("hola mundo", tts().lastSpokenText)
        assertEquals(Locale.forLanguageTag("es"), tts().currentLanguage)
        tap(1, R.id.speak_first_adapter)
        assertEquals("good morning", tts().lastSpokenText)
        assertEquals(Locale.forLanguageTag("en"), tts().currentLanguage)

        tap(0, R.id.copy_first_adapter)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hola mundo", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The started activity wraps the send intent in EXTRA_INTENT, and its EXTRA_TEXT must be
        // the row's translation.
        tap(1, R.id.share_first_adapter)
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("good morning", send.getStringExtra(Intent.EXTRA_TEXT))

        // Bookmark: the icon shows the new state, which is kept in the database.
        val icon = { row(0).findViewById<ImageView>(R.id.favourite) }
        // icon re-finds the ImageView on each call, so every check sees the row as it is after the
        // latest click.
        assertEquals(R.drawable.bookmark, shadowOf(icon().drawable).createdFromResId)
        icon().performClick()
        assertEquals(hindi.chat.keyboard.R.drawable.bookmark_checked, shadowOf(icon().drawable).createdFromResId)
        assertTrue(dao().getAllChecked(1))
        icon().performClick()
        assertEquals(R.drawable.bookmark, shadowOf(icon().drawable).createdFromResId)
        assertFalse(dao().getAllChecked(1))

        // Deleting row 0 leaves the right mic's row alone in first position.
        tap(0, R.id.delete_first_adapter)
        waitForRows(1)
        assertEquals("buenos días", text(0, R.id.input_txt_first_adapter))
        // History keeps both translations.
        assertEquals(2, AppDatabase.getDatabase(activity).historyDao().observeAllHistory().awaitValue().size)
    }

    @Test
    fun swapExchangesTheLanguagesAndTheSameLanguageTwiceIsRefused() {
        // Swapping exchanges the two spinner selections; the selection change lands on a later
        // pass, hence the wait.
        view<View>(R.id.swapping).performClick()
        waitUntil("the swap") { view<Spinner>(R.id.leftSpinner).selectedItem == "Spanish" }
        assertEquals("English", view<Spinner>(R.id.rightSpinner).selectedItem)
        view<View>(R.id.leftMic).performClick()
        // After the swap the left mic asks the recogniser in "es".
        assertEquals("es", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        // The wait confirms that this selection makes the right spinner read Spanish, the same as
        // the left.
        view<Spinner>(R.id.rightSpinner).setSelection(51)
        waitUntil("the selection") { view<Spinner>(R.id.rightSpinner).selectedItem == "Spanish" }
        // With both sides equal, the mic shows the same_lang toast and starts no recogniser, so no
        // activity for result is queued.
        view<View>(R.id.rightMic).performClick()
        assertEquals(activity.getString(R.string.same_lang), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aFailedTranslationOnlyTellsSo() {
        // Stopping the server before speaking makes the translation request fail.
        server.stop()
        speak(R.id.leftMic, "en", "hello")
        // A failure only shows the network_issue toast: no row appears, the placeholder stays
        // visible and the chat table stays empty.
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.network_issue) }
        waitForRows(0)
        assertEquals(View.VISIBLE, view<View>(R.id.nothingTxt).visibility)
        assertEquals(0, dao().observeAllData().awaitValue().size)
    }
}
