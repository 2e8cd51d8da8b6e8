/*
 * Checks the text translator screen against a local server whose URL is passed through the
 * translate.base.url system property, which is set before each test and cleared after it. The main
 * test translates English to Spanish, swaps, translates back and swaps again. It then opens a
 * fresh activity to see that the spinner positions were carried over. The result arrives off the
 * main thread, so the test polls rather than idling once.
 */
package com.Lantavel.englishkeyboard.fragments

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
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
import org.robolectric.shadows.ShadowTextToSpeech
import standin.StandInServer

/** Text translator: the result is shown and spoken; swap turns the direction round; positions are kept. */
@RunWith(RobolectricTestRunner::class)
class TextTranslatorActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Starts the server before any activity exists; the tests expect translation requests to
        // go to its baseUrl.
        server = StandInServer.start(0)
        System.setProperty("translate.base.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps later tests from seeing this server's URL.
        System.clearProperty("translate.base.url")
    }

    @Test
    fun translatesShowsAndSpeaksBothWaysAndKeepsThePositions() {
        val controller = Robolectric.buildActivity(TextTranslatorActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<Spinner>(R.id.spinner_source).setSelection(15) // English
        activity.findViewById<Spinner>(R.id.spinner_dest).setSelection(51)   // Spanish
        shadowOf(Looper.getMainLooper()).idle()
        val source = activity.findViewById<EditText>(R.id.edit_text_source)
        val dest = activity.findViewById<EditText>(R.id.edit_text_dest)
        for ((input, expected) in listOf("good morning" to "buenos días", "agua" to "water")) {
            source.setText(input)
            activity.findViewById<View>(R.id.btn_translate).performClick()
            // Waits up to about five seconds (100 rounds with 50 ms sleeps) for the background
            // result to reach the destination field.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (dest.text.toString() == expected) return@repeat
                Thread.sleep(50)
            }
            assertEquals(expected, dest.text.toString())
            assertEquals(expected, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
            // After the first round the direction is Spanish to English, which is why agua is
            // expected to become water.
            activity.findViewById<View>(R.id.languageswap).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Swapped twice: English to Spanish again, and a new screen opens with those positions.
        val again = Robolectric.buildActivity(TextTranslatorActivity::class.java).setup().get()
        assertEquals(15, again.findViewById<Spinner>(R.id.spinner_source).selectedItemPosition)
        assertEquals(51, again.findViewById<Spinner>(R.id.spinner_dest).selectedItemPosition)
    }

    @Test
    fun leavingTheScreenShutsTheSpeechEngineDown() {
        val controller = Robolectric.buildActivity(TextTranslatorActivity::class.java).setup()
        // The engine is created during setup, so it can be fetched before teardown and checked
        // afterwards.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        controller.pause().stop().destroy()
        assertTrue(shadowOf(tts).isShutdown)
    }
}
