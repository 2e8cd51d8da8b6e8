/*
 * Tests the Text Translation tab against a StandInServer started with port 0. The app is pointed
 * at that server through the "translate.base.url" system property before the activity launches.
 * Each test starts its own server in the field initialiser, then stops it and clears the property
 * in @After, so neither outlives the test. translate types the input, clears earlier toasts and
 * taps translate, then polls until either an output or a toast appears. That lets success and
 * refusal cases share one helper.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TextTranslationFragmentTest {
    /**
     * Field initialisers and init run in declaration order, so the server is up before its url is
     * read.
     */
    private val server = StandInServer.start(0)
    private val activity: IndexActivity

    init {
        // The property is read when a request is sent, as the failing-request test shows by
        // changing it after launch; setting it here comes before any request.
        System.setProperty("translate.base.url", server.baseUrl())
        activity = launchIndex()
        // the main screen's "Text Translation" tab
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.textTranslationFragment
        idle()
        assertEquals(R.id.textTranslationFragment, activity.navController!!.currentDestination!!.id)
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps a later test from inheriting a url whose server has stopped.
        System.clearProperty("translate.base.url")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun output() = view<TextView>(R.id.ed_output_txt).text.toString()

    /** Types [text], taps translate and waits (bounded) for the answer to reach the screen. */
    private fun translate(text: String) {
        view<EditText>(R.id.enter_text).setText(text)
        // Without the reset, a toast from an earlier step would end the wait below before this
        // tap's outcome.
        ShadowToast.reset()
        view<View>(R.id.translateBtn).performClick()
        // Waits up to 100 rounds, each of 100 ms simulated and 50 ms real time. On timeout it
        // returns silently and leaves the caller's assertion to fail.
        for (i in 0 until 100) {
            idle()
            if (output().isNotEmpty() || ShadowToast.getLatestToast() != null) return
            Thread.sleep(50)
        }
    }

    @Test
    fun translatesIntoTheOutputLanguageAndReadsItOut() {
        // The screen starts translating from English to Spanish.
        assertEquals("English", view<TextView>(R.id.inputTextHeading).text.toString())
        assertEquals("Spanish", view<TextView>(R.id.outputTextHeading).text.toString())
        translate("hello world")
        assertEquals("hola mundo", output())
        assertEquals(View.VISIBLE, view<View>(R.id.resultOfTranslation).visibility)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("hola mundo", tts.lastSpokenText)
        assertEquals(Locale.forLanguageTag("es"), tts.currentLanguage)

        // The old output is emptied so the helper waits for the new answer instead of returning at
        // once on the previous one.
        view<TextView>(R.id.ed_output_txt).text = ""
        translate("thank you my friend")
        assertEquals("gracias mi amigo", output())
    }

    @Test
    fun resultCanBeCopiedSharedSpokenAndCleared() {
        translate("good morning")
        view<View>(R.id.copyTextTranslation).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("buenos días", clipboard.primaryClip!!.getItemAt(0).text.toString())

        view<View>(R.id.shareTextTranslation).performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("buenos días", send.getStringExtra(Intent.EXTRA_TEXT))

        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.clearLastSpokenText()
        view<View>(R.id.speakerTextTranslation).performClick()
        assertEquals("buenos días", tts.lastSpokenText)

        view<View>(R.id.deleteTextTranslation).performClick()
        assertEquals("", output())
        assertEquals("", view<EditText>(R.id.enter_text).text.toString())
        // Clearing hides the result area with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view<View>(R.id.resultOfTranslation).visibility)
    }

    @Test
    fun swapExchangesTheLanguages() {
        // Swap exchanges the spinner selections and the headings, so the next request goes from
        // Spanish to English.
        view<View>(R.id.swapping).performClick()
        idle()
        assertEquals("Spanish", view<Spinner>(R.id.tospinner).selectedItem)
        assertEquals("Spanish", view<TextView>(R.id.inputTextHeading).text.toString())
        assertEquals("English", view<TextView>(R.id.outputTextHeading).text.toString())
        translate("buenos días amigo")
        assertEquals("good morning friend", output())
    }

    @Test
    fun emptyInputOrSameLanguagesAreRefused() {
        // Input made only of spaces is refused with a toast before any request is sent.
        translate("   ")
        assertEquals("Please Enter Some Text to Translate", ShadowToast.getTextOfLatestToast())

        // After this selection the source language matches the target, so translating is refused
        // and the output stays empty.
        view<Spinner>(R.id.fromspinner).setSelection(15)
        idle()
        translate("hello")
        assertEquals("Languages are same ", ShadowToast.getTextOfLatestToast())
        assertEquals("", output())
    }

    @Test
    fun inputStopsAtAThousandCharacters() {
        // Setting 1200 characters leaves exactly 1000 in the field and raises the limit toast.
        view<EditText>(R.id.enter_text).setText("a".repeat(1200))
        assertEquals(1000, view<EditText>(R.id.enter_text).text.length)
        assertEquals("You can't enter more than 1000 characters", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedRequestGivesTheNetworkMessage() {
        // Pointing the url at loopback port 1 makes the request fail. Because the activity is
        // already running, this works only because the property is read at request time.
        System.setProperty("translate.base.url", "http://127.0.0.1:1")
        translate("hello")
        assertEquals("There seems to be a network issue!", ShadowToast.getTextOfLatestToast())
        // On failure the result area stays INVISIBLE, as it was before the tap.
        assertEquals(View.INVISIBLE, view<View>(R.id.resultOfTranslation).visibility)
    }
}
