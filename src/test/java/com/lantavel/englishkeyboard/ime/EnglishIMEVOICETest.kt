/*
 * Runs the voice keyboard service against a real EditText. start builds a host activity, opens an
 * input connection for a given editor package and starts the service on it, and tap presses keys
 * through synthetic touch events on the keyboard view. The tests then read the field's text, the
 * keyboard's visibility and the started intents to check typing, layouts, the emoji panel, speech
 * input with its permission and network checks, the feature buttons and the ad strip. Calling
 * start again builds a new service instance, which the tests use to check what survives a reopen.
 * AdConfig.model is static and is reset after every test.
 */
package com.lantavel.englishkeyboard.ime

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.GridView
import android.widget.PopupWindow
import androidx.test.core.app.ApplicationProvider
import com.lantavel.englishkeyboard.activities.SplashScreenActivity
import com.lantavel.englishkeyboard.remoteConfig.AdsRemoteConfigModel
import com.lantavel.englishkeyboard.remoteConfig.RemoteAdDetails
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The com.lantavel voice keyboard typing into an EditText, as a phone runs it. */
@RunWith(RobolectricTestRunner::class)
class EnglishIMEVOICETest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var ime: EnglishIMEVOICE
    private lateinit var editor: EditText

    @Before
    fun setUp() {
        // The speech tests assume the microphone permission is granted; the permission test
        // revokes and regrants it itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // Clears the ad model so a value set by the ad test cannot change the strip in later
        // tests.
        config.AdConfig.model = null
    }

    /** An app's text field has the focus; the keyboard starts on it and shows its window. */
    private fun start(editorPackage: String? = "com.whatsapp") {
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        editor = EditText(host.get())
        host.get().setContentView(editor)
        editor.requestFocus()
        // The package name is what the ad strip test varies; null stands for a field that reports
        // no package.
        val info = EditorInfo().apply { packageName = editorPackage }
        val connection = editor.onCreateInputConnection(info)
        ime = Robolectric.buildService(EnglishIMEVOICE::class.java).create().get()
        // Gives the service's window a binder token, which showing the window needs.
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
            ClassParameter.from(IBinder::class.java, Binder()))
        // Calls the service's hidden doStartInput with restarting set to false, which delivers the
        // connection and EditorInfo as a fresh start.
        ReflectionHelpers.callInstanceMethod<Any>(ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, connection), ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ime.showWindow(true)
        host.windowFocusChanged(true)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text() = editor.text.toString()

    /** Touches the key with this label (or, for the icon-only shift key, this code). */
    private fun tap(vararg labels: String) = labels.forEach { label ->
        val board = ime.keyboardView
        // Matches on the label, or, for a key without one, on its first code as text, so "-1"
        // selects the shift key. first throws if no key matches, which fails the test.
        val key = board.keyboard.keys.first { it.label?.toString() == label || (it.label == null && it.codes[0].toString() == label) }
        // Key coordinates are measured inside the view's padding, so the padding is added to hit
        // the key's centre.
        val x = (key.x + key.width / 2 + board.paddingLeft).toFloat()
        val y = (key.y + key.height / 2 + board.paddingTop).toFloat()
        val time = SystemClock.uptimeMillis()
        board.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up at the same point 50 ms apart make a plain tap, not a long press.
        board.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun hasKey(label: String) = ime.keyboardView.keyboard.keys.any { it.label?.toString() == label }

    @Test
    fun typingOnLettersAndSymbolsReachesTheEditor() {
        start()
        // the first letter is capitalised, shift capitalises the next one
        tap("h", "i", "space", "-1", "t", "o")
        assertEquals("Hi To", text())
        tap("Del")
        assertEquals("Hi T", text())
        // Enter commits a newline and ?123 switches to symbols. =\< opens the page that holds ~,
        // and ABC returns to letters, so k stays lower case.
        tap("Enter", "?123", "5", "@", "=\\<", "~", "ABC", "k")
        assertEquals("Hi T\n5@~k", text())
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheLandscapeLayoutsShowAndCapsLockHolds() {
        start()
        tap("?123")
        // In landscape the symbol layout has a Done key.
        assertTrue(hasKey("Done"))
        tap("ABC")
        // shift three times locks the capitals, a fourth goes back to small letters
        tap("-1", "-1", "-1", "o", "k", "-1", "a", "Del", "y")
        assertEquals("OKy", text())
        tap("Done")
        assertEquals("OKy\n", text())
    }

    @Test
    fun anEmojiPickedInThePanelIsCommittedAndItsDeleteRemovesIt() {
        start()
        tap("h", "Emoji")
        // Reads the private popup by its field name.
        val panel = ReflectionHelpers.getField<PopupWindow>(ime, "emojiPopup")
        assertTrue(panel.isShowing)
        val grid = panel.contentView.findViewById<GridView>(R.id.emoji_grid)
        // Clicks grid items 0 and 12. The expected text shows each emoji is committed followed by
        // a space, after the H typed first.
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        grid.performItemClick(grid.getChildAt(12), 12, 12)
        idle()
        assertEquals("H\uD83D\uDE00 \uD83D\uDC4D ", text())
        // Two backspace presses remove the second emoji and its space, leaving the first emoji and
        // its space.
        panel.contentView.findViewById<View>(R.id.emoji_backspace).performClick()
        panel.contentView.findViewById<View>(R.id.emoji_backspace).performClick()
        idle()
        assertEquals("H\uD83D\uDE00 ", text())
        panel.contentView.findViewById<View>(R.id.emoji_close).performClick()
        assertFalse(panel.isShowing)
    }

    /**
     * Delivers one result to the most recently created recogniser, then idles so the keyboard
     * commits it.
     */
    private fun answer(text: String) {
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        idle()
    }

    @Test
    fun speechInTheChosenLanguageIsCommitted() {
        start()
        // Position 17 is the entry whose request carries the code fr, as asserted below.
        ime.languageSpinner.setSelection(17)
        idle()
        ime.speakButton.performClick()
        idle()
        val request = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent
        assertEquals("fr", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The keys are hidden while listening and shown again once a result arrives.
        assertEquals(View.INVISIBLE, ime.keyboardView.visibility)
        answer("bonjour")
        assertEquals(View.VISIBLE, ime.keyboardView.visibility)
        ime.speakButton.performClick()
        answer("merci")
        // Each result is committed with a space on both sides, so two results leave a double space
        // between them.
        assertEquals(" bonjour  merci ", text())
        // the choice stays for the next time the keyboard opens
        start()
        // A new service instance still selects 17, so the choice is stored outside the service
        // object.
        assertEquals(17, ime.languageSpinner.selectedItemPosition)
    }

    @Test
    fun speakingNeedsTheMicrophoneAndANetwork() {
        start()
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        ime.speakButton.performClick()
        // With the permission denied, a click only shows this toast.
        assertEquals("Please allow permission first", ShadowToast.getTextOfLatestToast())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val network = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, a click starts no recognition and the keys stay visible.
        shadowOf(network).setActiveNetworkInfo(null)
        ime.speakButton.performClick()
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent)
        assertEquals(View.VISIBLE, ime.keyboardView.visibility)
    }

    @Test
    fun featureButtonsOpenTheSplashOrForSubscribersTheScreen() {
        start()
        // Maps each feature button to the type extra the splash screen must receive.
        val types = mapOf(R.id.speechToText_button to "speechToText", R.id.textTranslate_button to "textTranslation",
            R.id.speakTranslate_button to "speakTranslate", R.id.dictionary_button to "dictionary",
            R.id.text_on_photo_button to "textOnPhoto")
        types.forEach { (button, type) ->
            ime.window.findViewById<View>(button).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(SplashScreenActivity::class.java.name, started.component?.className)
            assertEquals(type, started.getStringExtra("type"))
            assertTrue(started.getBooleanExtra("fromKeyboard", false))
        }
        // Once premium, dictionary skips the splash and opens DictionaryVoiceSearch directly, with
        // no type extra.
        utils.AppUtils.setPremium(app, true)
        ime.window.findViewById<View>(R.id.dictionary_button).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.lantavel.englishkeyboard.dictionary.DictionaryVoiceSearch", started.component?.className)
        assertFalse(started.hasExtra("type"))
    }

    private fun adStrip() = ime.window.findViewById<View>(R.id.main_fram).visibility

    @Test
    fun theAdStripShowsOnlyWhenSwitchedOnOutsideTheListedAppsForNonPremiumUsers() {
        start()
        // With no ad model, the strip stays hidden.
        assertEquals(View.GONE, adStrip())
        // Turns the keyboard banner on for the following starts.
        config.AdConfig.model = AdsRemoteConfigModel(keyboardBannerId = RemoteAdDetails(true))
        start("com.whatsapp")
        assertEquals(View.VISIBLE, adStrip())
        // With the banner on, a whatsapp field shows the strip, while a chrome field or a field
        // with no package hides it.
        start("com.android.chrome")
        assertEquals(View.GONE, adStrip())
        start(null)
        assertEquals(View.GONE, adStrip())
        // Premium hides the strip even in a field where it showed before.
        utils.AppUtils.setPremium(app, true)
        start("com.whatsapp")
        assertEquals(View.GONE, adStrip())
    }
}
