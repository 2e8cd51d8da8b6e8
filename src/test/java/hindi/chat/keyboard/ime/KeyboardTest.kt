/*
 * Drives the FlorisBoard input method service under Robolectric, typing into a real EditText in a
 * host activity and reading back the field's text. setUp follows a fixed order: create the
 * service, start input on the field through the hidden doStartInput call, put the keyboard's input
 * view under the field, and wait until the q key is laid out. Keys are found by the code of the
 * TextKey held in each key view's tag, searched across the main keyboard rows and the smartbar's
 * clipboard/cursor row. A tap is a touch down and up on that view. Translation tests point
 * translate.base.url at a StandInServer, and tearDown stops it and clears the property.
 * Asynchronous work is awaited by polling the main looper.
 */
package hindi.chat.keyboard.ime

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import hindi.chat.keyboard.ime.core.FlorisBoard
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.ime.text.gestures.SwipeAction
import hindi.chat.keyboard.ime.text.keyboard.TextKey
import hindi.chat.keyboard.util.screenNames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** The keyboard service typing into an EditText, its keys tapped on the keyboard view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyboardTest {
    private lateinit var service: ServiceController<FlorisBoard>
    private lateinit var ime: FlorisBoard
    private lateinit var edit: EditText
    /**
     * Set only by startStandIn, so tearDown stops a server only in tests that started one.
     */
    private var server: StandInServer? = null

    @Before
    fun setUp() {
        service = Robolectric.buildService(FlorisBoard::class.java).create()
        ime = service.get()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        edit = EditText(activity)
        // Input is started before the input view exists; the same EditorInfo is later passed to
        // onStartInputView.
        val info = startInput(restarting = false)
        val input = ime.onCreateInputView()
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit)
            addView(input)
        })
        // The window takes focus first so that the field's focus request succeeds.
        screen.windowFocusChanged(true)
        edit.requestFocus()
        ime.onStartInputView(info, false)
        ime.onWindowShown()
        // Keys appear only after the looper runs, so every test can rely on the q key being
        // present.
        waitFor { key('q') != null }
    }

    @After
    fun tearDown() {
        service.destroy()
        server?.stop()
        System.clearProperty("translate.base.url")
    }

    /** Starts the keyboard's input on [edit], as the system does when the field takes focus. */
    private fun startInput(restarting: Boolean): EditorInfo {
        // onCreateInputConnection fills this EditorInfo from the field, including its input type,
        // so any change to the field's type must come before this call.
        val info = EditorInfo().apply { packageName = "com.example.host" }
        val ic = edit.onCreateInputConnection(info)
        // doStartInput is reached by reflection, with the connection, the info and the restarting
        // flag as the system would pass them.
        ReflectionHelpers.callInstanceMethod<Any>(
            ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, ic),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, restarting),
        )
        return info
    }

    @Test
    fun typesLettersWithShiftCapsLockSpaceDeleteAndEnter() {
        // 32 and 10 are the space and newline character codes. The expected "Hi " shows a single
        // -1 capitalises only the next letter.
        tap(-1); tap('h'); tap('i'); tap(32)
        assertEquals("Hi ", text())
        // Two -1 taps in a row make both o and k come out capitalised.
        tap(-1); tap(-1); tap('o'); tap('k')
        assertEquals("Hi OK", text())
        tap(-5)
        assertEquals("Hi O", text())
        tap(-7)
        assertEquals("Hi ", text())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The expected lowercase n shows this -1 turns capitals off. The -1 after the newline
        // capitalises x again.
        tap(-1); tap('n'); tap(10); tap(-1); tap('x')
        assertEquals("Hi n\nX", text())
    }

    @Test
    fun switchesToSymbolsAndBackAndBetweenQwertyAndArabic() {
        // Each layout switch is awaited, since the new keys appear only after the looper runs.
        // -210 toggles between the QWERTY and Arabic letters.
        tap(-202)
        waitFor { key('1') != null }
        tap('1'); tap(-201)
        waitFor { key('q') != null }
        tap('q'); tap(-210)
        waitFor { key('ض') != null }
        tap('ض'); tap(-210)
        waitFor { key('q') != null }
        tap('w')
        assertEquals("1qضw", text())
    }

    @Test
    fun voiceTypingCommitsTheRecognisedText() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val mic = ime.uiBinding!!.text.smartbar.quickActionMicRecognition
        // The second phrase carries its own leading space, and the expected text shows recognised
        // text is committed as is, with nothing added between phrases.
        for (spoken in listOf("hello world", " good morning")) {
            mic.performClick()
            // Delivers the result to the recognizer that the click just created.
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(spoken))
            })
            idle()
        }
        assertEquals("hello world good morning", text())
    }

    @Test
    fun translationPanelSendsTheTranslationToTheEditor() {
        startStandIn()
        val panel = ime.uiBinding!!.text.translationContainer
        ime.uiBinding!!.text.openTranslationPanel.performClick()
        "hello".forEach { tap(it) }
        assertEquals("hello", panel.translationET.text.toString())
        assertEquals("", text())
        panel.translateText.performClick()
        waitFor { text() == "ہیلو" } // English to Urdu, the panel's default
        panel.rightSpinner.setSelection(24) // Spanish
        // Runs the looper briefly so the spinner's new language takes effect before more keys are
        // tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        tap(32); "water".forEach { tap(it) }
        panel.translateText.performClick()
        // The panel's whole text is translated and appended right after the earlier translation,
        // with no separator.
        waitFor { text() == "ہیلوhola agua" }
        panel.translatorBackBtn.performClick()
        tap('a')
        assertEquals("ہیلوhola aguaa", text())
        // The back button closes the panel, and key taps reach the editor again.
        assertEquals(View.GONE, panel.root.visibility)
    }

    @Test
    fun spaceTranslatesTheLastWordWhenTranslationIsOn() {
        startStandIn()
        tap(-210)
        waitFor { key('م') != null }
        "ماء".forEach { tap(it) }
        tap(-210)
        waitFor { key('q') != null }
        // -3215 turns translation on. The space then replaces the word typed on the Arabic layout
        // with its translation, expected as "water".
        tap(-3215); tap(32)
        waitFor { text() == "water " }
        "hello".forEach { tap(it) }
        tap(-210)
        waitFor { key('م') != null }
        // Space is tapped with the Arabic layout active, and the expected text shows hello
        // translated in the other direction.
        tap(32)
        waitFor { text() == "water مرحبا " }
        tap(32)
        // A space straight after a space has no word before it, so it is added at once with no
        // translation.
        assertEquals("water مرحبا  ", text())
    }

    @Test
    fun quickActionsOpenTheAppScreens() {
        val smartbar = ime.uiBinding!!.text.smartbar
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((button, screen) in listOf(
            smartbar.quickActionVoice to "fromVoiceKeyboard",
            smartbar.quickActionSpeechText to "fromSpeechAosp",
            smartbar.quickActionTranslation to "fromTranslationKeyboard",
            smartbar.quickActionKeyboardDictionary to "fromDictionaryKeyboard",
        )) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            button.performClick()
            // Consumes the intent that the click started, so each loop iteration sees its own.
            val intent = app.nextStartedActivity
            assertEquals("com.example.speechtotextconverternazmain.ui.activities.MainActivity", intent.component!!.className)
            assertEquals(screen, intent.getStringExtra("fromKeyboard"))
            // The click also stores the same screen name in the shared screenNames value.
            assertEquals(screen, screenNames)
        }
    }

    @Test
    fun clipboardAndArrowKeysActOnTheEditor() {
        "ab cd".forEach { tap(it) }
        // The expected "xab cd" shows -26 moved the cursor to the start of the text.
        tap(-26); tap('x')
        assertEquals("xab cd", text())
        tap(-134); tap(-27); tap(-131); tap(-134)
        // Together these four keys leave only x and put the text after it on the clipboard, as the
        // next assertion checks.
        assertEquals("x", text())
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ab cd", clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(-135); tap(-130); tap(-21); tap(-132)
        assertEquals("xx", text())
    }

    @Test
    fun pageSwipesMoveToTheStartAndEndOfTheText() {
        "ab".forEach { tap(it) }
        // The newline puts the text on two lines, so the swipes must cross it.
        tap(10)
        "cd ef".forEach { tap(it) }
        // The swipe action is called directly on the manager rather than through a gesture. The
        // idle then lets the cursor move land before the next tap.
        TextInputManager.getInstance().doSwipeAction(SwipeAction.MOVE_CURSOR_START_OF_PAGE)
        idle()
        tap('x')
        assertEquals("xab\ncd ef", text())
        TextInputManager.getInstance().doSwipeAction(SwipeAction.MOVE_CURSOR_END_OF_PAGE)
        idle()
        tap('y')
        assertEquals("xab\ncd efy", text())
    }

    @Test
    fun aDecimalPointInANumberFieldGetsNoSpaceWithAutoSpace() {
        // packageName plus "_preferences" is the default SharedPreferences file, and this key
        // turns on auto space after punctuation.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("correction__auto_space_punctuation", true).commit()
        // A number field whose editor keeps what the keyboard commits (as a web page's number field).
        edit.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // restarting is true because the field's input type changed after input first started.
        ime.onStartInputView(startInput(restarting = true), true)
        // The wait ends once a numeric layout has replaced the letters: the '.' key is present and
        // the q key is gone.
        waitFor { key('.') != null && key('q') == null }
        tap('3'); tap('.'); tap('5')
        assertEquals("3.5", text())
    }

    @Test
    fun refusesWithoutMicPermissionTextOrNetwork() {
        // RECORD_AUDIO is not granted here, so the click only shows a toast and no
        // SpeechRecognizer is created.
        ime.uiBinding!!.text.smartbar.quickActionMicRecognition.performClick()
        assertEquals("Please Enable permission from app settings", ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        ime.uiBinding!!.text.openTranslationPanel.performClick()
        ime.uiBinding!!.text.translationContainer.translateText.performClick()
        assertEquals("Nothing to translate", ShadowToast.getTextOfLatestToast())
        // Closing the panel sends later taps back to the editor.
        ime.uiBinding!!.text.translationContainer.translatorBackBtn.performClick()

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null network info means there is no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tap(-3215)
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
        "hi".forEach { tap(it) }
        tap(32)
        // The text is checked at once, with no wait, since translation did not turn on and the
        // space is typed plainly.
        assertEquals("hi ", text())
    }

    private fun startStandIn() {
        server = StandInServer.start(0)
        System.setProperty("translate.base.url", server!!.baseUrl())
    }

    private fun text() = edit.text.toString()

    private fun key(code: Int): TextView? {
        val rows = listOf(ime.uiBinding!!.text.mainKeyboardView, ime.uiBinding!!.text.smartbar.clipboardCursorRow)
        for (rowsView in rows) for (r in 0 until rowsView.childCount) {
            val row = rowsView.getChildAt(r) as LinearLayout
            for (k in 0 until row.childCount) {
                val view = row.getChildAt(k) as TextView
                // Every child row must be a LinearLayout and every key a TextView tagged with a
                // TextKey; anything else throws rather than being skipped.
                if ((view.tag as TextKey).data.code == code) return view
            }
        }
        return null
    }

    private fun key(char: Char) = key(char.code)

    private fun tap(char: Char) = tap(char.code)

    private fun tap(code: Int) {
        // A missing key fails the test and names its code.
        val view = key(code) ?: throw AssertionError("no key $code")
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp, so the keyboard sees a short tap rather than a long
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Runs the work the key posted, so the field is up to date when the test reads it.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds, each moving the looper clock 10 ms and sleeping 20 ms of real time so
        // background threads can progress: about four seconds in all. After that the final
        // assertion fails with "timed out".
        repeat(200) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
