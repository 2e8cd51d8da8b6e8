/*
 * Tests the three ViewPager pages of TabActivity: dictation, speak and translate, and text
 * translation. Each test starts its own local server, points translate.base.url at it and clears
 * the cached database instance, so nothing carries over between tests. page() builds the activity,
 * turns to a page and returns the fragment of the class expected there. Translations finish on
 * other threads, so until() polls with real sleeps. speak() answers the recogniser request that
 * the last mic tap started. The last test uses a server that holds its reply until the activity is
 * destroyed, then checks that no thread throws.
 */
package com.Lantavel.englishkeyboard.activities

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.Lantavel.englishkeyboard.database.AppRoomDataBase
import com.Lantavel.englishkeyboard.fragments.SelmeRenFragment
import com.Lantavel.englishkeyboard.fragments.SpeakToTextFragment
import com.Lantavel.englishkeyboard.fragments.TextTranslatorFragment
import com.VoiceKeyboard.Englishvoicekeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The pager versions: each of the three pages in TabActivity does its job. */
@RunWith(RobolectricTestRunner::class)
class TabActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A new server for each test, stopped in tearDown.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("translate.base.url", server.baseUrl())
        // Clears AppRoomDataBase's static instance so this test does not reuse a database left by
        // an earlier one.
        ReflectionHelpers.setStaticField(AppRoomDataBase::class.java, "instance", null)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the property so later tests do not send requests to the stopped server.
        System.clearProperty("translate.base.url")
    }

    /**
     * Each call builds a new TabActivity.
     */
    private fun page(position: Int): Pair<Activity, Fragment> {
        val activity = Robolectric.buildActivity(TabActivity::class.java).setup().get()
        activity.findViewById<ViewPager>(R.id.pager).currentItem = position
        // The idle lets the pager attach the fragment for the chosen page.
        shadowOf(Looper.getMainLooper()).idle()
        // Page order is dictation, speak and translate, then text translation. first throws if no
        // fragment of that class is attached.
        val kind = listOf(SpeakToTextFragment::class.java, SelmeRenFragment::class.java, TextTranslatorFragment::class.java)[position]
        return activity to activity.supportFragmentManager.fragments.first { kind.isInstance(it) }
    }

    private fun until(done: () -> Boolean) {
        // Up to 200 tries with 50 ms sleeps, about 10 s in all. On timeout it returns quietly, and
        // the caller's next assertion reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun speak(activity: Activity, words: String) {
        // Takes the next recogniser request off the queue, so the caller must have tapped a mic
        // first. The request is then answered as a successful recognition.
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
    }

    @Test
    fun eachPageIsTitledByItsOwnJob() {
        val pager = Robolectric.buildActivity(TabActivity::class.java).setup().get().findViewById<ViewPager>(R.id.pager)
        // Reads the title for positions 0, 1 and 2.
        assertEquals(listOf("Speech to text", "Speak & translate", "Text translation"),
            (0 until 3).map { pager.adapter!!.getPageTitle(it).toString() })
    }

    @Test
    fun speechToTextPageKeepsTypedLinesAndBracketsWhenAResultIsAppended() {
        val (activity, fragment) = page(0)
        val text = fragment.requireView().findViewById<EditText>(R.id.ContentText)
        text.setText("2 < 3\n<b>bold</b>")
        fragment.requireView().findViewById<View>(R.id.SpeakButton).performClick()
        speak(activity, "hola")
        // The result is appended after one space; the typed "<", the tags and the line break stay
        // as typed.
        assertEquals("2 < 3\n<b>bold</b> hola", text.text.toString())
    }

    @Test
    fun speechToTextPageAppendsEachResultInTheChosenLanguageCopiesAndClears() {
        val (activity, fragment) = page(0)
        val view = fragment.requireView()
        val spinner = view.findViewById<Spinner>(R.id.SpinnerLan)
        val text = view.findViewById<EditText>(R.id.ContentText)
        val label = context.getString(R.string.spanish_spain_name)
        // The position is found by the label from resources, so the test does not depend on the
        // list's order.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == label })
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.SpeakButton).performClick()
        // peek leaves the request queued, so speak() can answer it next.
        assertEquals(context.getString(R.string.spanish_spain_code),
            shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        speak(activity, "hola")
        view.findViewById<View>(R.id.SpeakButton).performClick()
        speak(activity, "amigo")
        // Trimmed because a separating space may sit at either end; each result is appended after
        // the last.
        assertEquals("hola amigo", text.text.toString().trim())
        view.findViewById<View>(R.id.btn_copy).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hola amigo", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
        // Delete empties the text box.
        view.findViewById<View>(R.id.btn_delete).performClick()
        assertEquals("", text.text.toString())
    }

    @Test
    fun speakAndTranslatePageMakesOneCardPerResultSpeaksItAndTogglesTheFavourite() {
        val (activity, fragment) = page(1)
        val view = fragment.requireView()
        view.findViewById<Spinner>(R.id.sp_input_language).setSelection(15)   // English
        view.findViewById<Spinner>(R.id.sp_output_language).setSelection(51)  // Spanish
        shadowOf(Looper.getMainLooper()).idle()
        val rows = view.findViewById<RecyclerView>(R.id.recycleView)
        // Measures and lays out on every call, so cards added since the last call have view
        // holders.
        fun card(position: Int): View {
            rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
            return rows.findViewHolderForAdapterPosition(position)!!.itemView
        }

        view.findViewById<EditText>(R.id.ContentText).setText("good morning")
        view.findViewById<View>(R.id.translate).performClick()
        // The typed text becomes the first card once its translation returns.
        until { rows.adapter!!.itemCount >= 1 }
        view.findViewById<View>(R.id.iv_output_speaker).performClick()  // Spanish speech to English
        speak(activity, "agua")
        until { rows.adapter!!.itemCount >= 2 }
        // The extra wait and idle would catch a late third card before the count is checked as
        // exactly two.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rows.adapter!!.itemCount)
        // Typed English goes to Spanish, while speech from the output side goes from Spanish to
        // English. The newest result is the one spoken.
        assertEquals("buenos días", card(0).findViewById<TextView>(R.id.tv_output).text.toString())
        assertEquals("water", card(1).findViewById<TextView>(R.id.tv_output).text.toString())
        assertEquals("water", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        val favorites = AppRoomDataBase.getDatabase(context).getFavoritesDao()
        // The favourite button toggles: one tap stores the card's translation, and a second tap
        // removes it.
        card(0).findViewById<View>(R.id.btn_fav).performClick()
        assertEquals(listOf("buenos días"), favorites.getAll().map { it.translationTo })
        card(0).findViewById<View>(R.id.btn_fav).performClick()
        assertEquals(0, favorites.getAll().size)
    }

    @Test
    fun textTranslatorPageTranslatesSpeaksAndSwaps() {
        val (_, fragment) = page(2)
        val view = fragment.requireView()
        view.findViewById<Spinner>(R.id.spinner_source).setSelection(15) // English
        view.findViewById<Spinner>(R.id.spinner_dest).setSelection(51)   // Spanish
        shadowOf(Looper.getMainLooper()).idle()
        val source = view.findViewById<EditText>(R.id.edit_text_source)
        val dest = view.findViewById<EditText>(R.id.edit_text_dest)
        // After two swaps the third text goes English to Spanish again, its "&" and "+" as typed.
        for ((input, expected) in listOf("good morning" to "buenos días", "agua" to "water", "water & bread + friend" to "agua & pan + amigo")) {
            // Each pass translates, waits for the expected text, speaks the result and swaps the
            // languages, so the second pass runs Spanish to English.
            source.setText(input)
            view.findViewById<View>(R.id.btn_translate).performClick()
            until { dest.text.toString() == expected }
            assertEquals(expected, dest.text.toString())
            // The destination speaker reads out the translated text.
            view.findViewById<View>(R.id.btn_speak_translate_dest).performClick()
            assertEquals(expected, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
            view.findViewById<View>(R.id.languageswap).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun textTranslatorPageLeftWhileATranslationRunsDoesNotCrash() {
        val release = CountDownLatch(1)
        val answered = CountDownLatch(1)
        // The handler waits for release, at most 10 s, before answering. The translation is
        // therefore still pending when the activity is destroyed.
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        slow.createContext("/") { ex ->
            release.await(10, TimeUnit.SECONDS)
            val body = "[[[\"agua\",\"water\",null,null,1]],null,\"en\"]".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.write(body)
            ex.close()
            answered.countDown()
        }
        // A thread pool runs the blocked handler off the server's dispatch thread.
        slow.executor = Executors.newCachedThreadPool()
        slow.start()
        // Replaces the URL of the setUp server for this test only; tearDown clears it.
        System.setProperty("translate.base.url", "http://127.0.0.1:${slow.address.port}")
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions left uncaught on any thread, such as the translation thread, instead
        // of letting them end the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        try {
            val controller = Robolectric.buildActivity(TabActivity::class.java).setup()
            controller.get().findViewById<ViewPager>(R.id.pager).currentItem = 2
            shadowOf(Looper.getMainLooper()).idle()
            val view = controller.get().supportFragmentManager.fragments.first { it is TextTranslatorFragment }.requireView()
            view.findViewById<EditText>(R.id.edit_text_source).setText("water")
            view.findViewById<View>(R.id.btn_translate).performClick()
            controller.pause().stop().destroy()   // the user leaves before the answer comes
            // The server may answer only now, after the fragment's view is gone.
            release.countDown()
            // Waits for the reply to be sent, then 500 ms for the app's thread to handle it, then
            // an idle for anything it posted to the main thread.
            answered.await(10, TimeUnit.SECONDS)
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
        } finally {
            // Restores the earlier handler and stops the slow server even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(previous)
            slow.stop(0)
        }
    }
}
