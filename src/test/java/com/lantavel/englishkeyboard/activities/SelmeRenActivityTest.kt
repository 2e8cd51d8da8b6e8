/*
 * Drives SelmeRenActivity under Robolectric and checks several behaviours: translated rows, saved
 * records, speech output, stored language positions, the daily reminder and the error toasts. The
 * activity's translation requests go to a local server that starts once for the whole class.
 * Before each test the database tables are emptied, and start() then builds a fresh activity and
 * briefly idles the main looper. Translations arrive from a background thread, so row() polls with
 * real sleeps between looper idles until the wanted row exists. The translate.base.url property is
 * set before every test and can be changed within one, as the last test does to make the service
 * unreachable.
 */
package com.lantavel.englishkeyboard.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import b9.LanguagePrefs
import com.lantavel.englishkeyboard.database.AppRoomDataBase
import com.lantavel.englishkeyboard.speechtotext.receiver.NotificationReceiver
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SelmeRenActivityTest {
    companion object {
        /**
         * Shared by every test in the class; being lateinit, it is usable only after startServer
         * has run.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
        }

        /**
         * Stops the server once every test in the class has finished.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * setUp empties its tables, so the exact-list assertions on saved records see only the records
     * made by the current test.
     */
    private val database = AppRoomDataBase.getInstance(context)

    @Before
    fun setUp() {
        // Points translation requests at the class's server. It is reset before each test because
        // the last test changes it.
        System.setProperty("translate.base.url", server.baseUrl())
        database.clearAllTables()
    }

    /**
     * Advances the main looper's clock by 50 ms and runs every task that falls due within that
     * span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * setup() takes the activity through create, start and resume; the idle then lets work posted
     * during startup run.
     */
    private fun start(): SelmeRenActivity = Robolectric.buildActivity(SelmeRenActivity::class.java).setup().get().also { idle() }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycleView)

    /** The shown row [index], once the translation thread has added it (bounded wait). */
    private fun row(activity: Activity, index: Int): View {
        // Up to 200 tries, each advancing the looper 50 ms and then sleeping 20 ms of real time,
        // give the background thread about 4 s. The return leaves row() as soon as a view holder
        // for index exists.
        repeat(200) {
            idle()
            list(activity).findViewHolderForAdapterPosition(index)?.let { return it.itemView }
            Thread.sleep(20)
        }
        // Adds the latest toast to the error, so a failed translation shows its own message.
        throw AssertionError("no row $index; toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun translation(row: View) = row.findViewById<TextView>(R.id.rowTranslatedText).text.toString()

    /**
     * Fills the input box and taps translate without idling, so callers wait through row() or
     * their own loop.
     */
    private fun type(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.ContentText).setText(text)
        activity.findViewById<View>(R.id.translate).performClick()
    }

    @Test
    fun typedAndSpokenTextIsTranslatedShownSavedAndSpoken() {
        val activity = start()
        type(activity, "hello world")
        assertEquals("hola mundo", translation(row(activity, 0)))

        // the right mic listens in the right language and translates into the left one
        activity.findViewById<View>(R.id.iv_output_speaker).performClick()
        // nextStartedActivityForResult takes the recogniser request off the shadow's queue. Its
        // language extra shows which side the mic listens on.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("es", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Answering as the recogniser would starts a translation in the opposite direction, which
        // appears as the second row.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("buenos días")))
        assertEquals("good morning", translation(row(activity, 1)))

        // Both translations are stored in the order they were made, each with the codes of its
        // direction and the label of its source language.
        val saved = database.favouriteDao().all
        assertEquals(listOf("hello world", "buenos días"), saved.map { it.inputText })
        assertEquals(listOf("en>es", "es>en"), saved.map { "${it.sourceCode}>${it.targetCode}" })
        assertEquals(listOf("English", "Spanish"), saved.map { it.sourceLabel })

        // the newest translation is read aloud in its own language
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Speaking waits for the engine to initialise. Firing onInit by hand makes the activity
        // speak the newest translation, with the engine set to that row's target language.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("good morning", shadowOf(tts).lastSpokenText)
        assertEquals(Locale.forLanguageTag("en"), shadowOf(tts).currentLanguage)
    }

    @Test
    fun languagePositionsAreKeptAndSwapped() {
        val activity = start()
        activity.findViewById<Spinner>(R.id.leftSpinner).setSelection(2)
        activity.findViewById<Spinner>(R.id.rightSpinner).setSelection(61)
        // The idle lets the spinners' selection listeners run; that is when the positions are
        // written to LanguagePrefs.
        idle()
        assertEquals(2, LanguagePrefs.getLeftPosition(context))
        assertEquals(61, LanguagePrefs.getRightPosition(context))

        // A second activity reads the saved positions back into its spinners.
        val again = start()
        assertEquals(2, again.findViewById<Spinner>(R.id.leftSpinner).selectedItemPosition)
        assertEquals(61, again.findViewById<Spinner>(R.id.rightSpinner).selectedItemPosition)
        // Swapping exchanges both the spinners and the stored positions: left 2 and right 61
        // become left 61 and right 2. The static source code then follows the new left position.
        again.findViewById<View>(R.id.languageswap).performClick()
        idle()
        assertEquals(61, again.findViewById<Spinner>(R.id.leftSpinner).selectedItemPosition)
        assertEquals(61, LanguagePrefs.getLeftPosition(context))
        assertEquals(2, LanguagePrefs.getRightPosition(context))
        assertEquals("ur", SelmeRenActivity.sourceLanguageCode)
    }

    @Test
    fun theFirstRowCanBeEditedCopiedFavouritedAndDeleted() {
        val activity = start()
        type(activity, "hello")
        // Tapping the first row opens the dialog tagged "edit_dialog"; the idle lets that fragment
        // transaction commit.
        row(activity, 0).performClick()
        idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("edit_dialog") as DialogFragment).requireDialog()
        // The edited text is what Copy puts on the clipboard and what Save writes back into the
        // row.
        dialog.findViewById<EditText>(R.id.editTranslation).setText("¡hola!")
        dialog.findViewById<View>(R.id.dialogCopy).performClick()
        assertEquals("¡hola!", context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        dialog.findViewById<View>(R.id.dialogSave).performClick()
        assertEquals("¡hola!", translation(row(activity, 0)))

        // The row's favourite button stores exactly one record in the history table, holding both
        // language names and both codes of the row's direction.
        row(activity, 0).findViewById<View>(R.id.rowFavourite).performClick()
        val favourite = database.historyDao().all.single()
        assertEquals("English>Spanish", "${favourite.sourceLanguage}>${favourite.targetLanguage}")
        assertEquals("en>es", "${favourite.sourceLanguageCode}>${favourite.targetLanguageCode}")

        // Deleting the only row empties the adapter and shows the placeholder view.
        row(activity, 0).findViewById<View>(R.id.rowDelete).performClick()
        idle()
        assertEquals(0, list(activity).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.placeHolderItem).visibility)
    }

    @Test
    fun firstUseSchedulesTheDailyReminderThatOpensTheSplash() {
        start()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // nextScheduledAlarm takes this alarm off the shadow's list, so the later peek can only
        // find alarms added after it.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The trigger time, read in the default time zone, falls in hour 19.
        assertEquals(19, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
        assertEquals(NotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // Sending the PendingIntent runs the receiver. It posts a single notification titled
        // "Speech to Text" whose content intent opens the splash screen.
        alarm.operation!!.send()
        idle()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Speech to Text", notification.extras.getString("android.title"))
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // With the first run already done, a second start schedules no new alarm.
        start()
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun emptyTextAndAnUnreachableServiceShowTheirMessages() {
        val activity = start()
        // Text of only spaces and a line break counts as empty, and the toast shows at once
        // without idling.
        type(activity, "  \n ")
        assertEquals("First write the text here", ShadowToast.getTextOfLatestToast())

        // Nothing is expected to accept connections on port 1 of the loopback address, so the
        // request fails. The activity is already running, so this also shows the property is read
        // for each request.
        System.setProperty("translate.base.url", "http://127.0.0.1:1")
        type(activity, "hello")
        // The return exits the whole test once the network toast appears. After 200 tries, about 4
        // s of sleeping, the loop falls through to the failure.
        repeat(200) {
            idle()
            if (ShadowToast.getTextOfLatestToast() == "There seems to be a network issue!") return
            Thread.sleep(20)
        }
        throw AssertionError("no network message")
    }
}
