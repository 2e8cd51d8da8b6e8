/*
 * Drives TestActivity under Robolectric against one StandInServer for the whole class, started
 * before any test and stopped after all of them. Before each test, setUp points the
 * translate.base.url system property at that server and empties every Room table, so the rows
 * asserted come only from that test. Translations finish off the main thread, so message polls the
 * RecyclerView while idling the main looper until the wanted position has a view holder. The tests
 * cover typed and spoken messages with their flags, speech and history rows, the favourite toggle
 * for each message, and the reminder alarm's PendingIntent.
 */
package com.lantavel.englishkeyboard.activities

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.speech.core.utils.ReminderReceiver
import com.lantavel.englishkeyboard.database.AppRoomDataBase
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    companion object {
        /**
         * Set by startServer before any test runs and read by setUp for its baseUrl.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The assertions read history and favourite rows through this instance, expecting the same
     * tables the activity writes.
     */
    private val database = AppRoomDataBase.getInstance(context)

    @Before
    fun setUp() {
        System.setProperty("translate.base.url", server.baseUrl())
        // Clearing every table before each test keeps the list equalities exact; a row left by an
        // earlier test would add an item, and listOf("hello>hola", ...) would fail.
        database.clearAllTables()
    }

    /**
     * Advances the main looper's clock by 50 ms and runs the work due by then, so posted and
     * delayed main-thread work runs without waiting real time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The shown message [index], once the translation thread has added it (bounded wait). */
    private fun message(activity: Activity, index: Int): View {
        // Each of the 200 rounds idles the looper for 50 ms of looper time and sleeps 20 ms of
        // real time, which gives the translation thread wall-clock time; the rounds end after
        // about 4 s of sleep.
        repeat(200) {
            idle()
            // findViewHolderForAdapterPosition gives null until that position is laid out, so a
            // non-null holder means the message has been added and bound.
            activity.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(index)?.let { return it.itemView }
            Thread.sleep(20)
        }
        // Naming the index shows which message never appeared.
        throw AssertionError("no message $index")
    }

    @Test
    fun typedAndSpokenTextBecomeTranslatedMessagesWithFlags() {
        // setup drives the activity through create, start, postCreate, resume and visible before
        // any view is touched.
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        idle()
        activity.findViewById<EditText>(R.id.ContentText).setText("hello")
        activity.findViewById<View>(R.id.translate).performClick()
        val first = message(activity, 0)
        assertEquals("hola", first.findViewById<TextView>(R.id.chatTranslatedText).text.toString())
        // createdFromResId tells which drawable resource each ImageView was given, so the flags
        // are checked by resource: English source and Spanish target for the typed text.
        assertEquals(R.drawable.english, shadowOf(first.findViewById<android.widget.ImageView>(R.id.chatSourceFlag).drawable).createdFromResId)
        assertEquals(R.drawable.spanish, shadowOf(first.findViewById<android.widget.ImageView>(R.id.chatTargetFlag).drawable).createdFromResId)
        // The translation is also spoken, and the last TextToSpeech instance's lastSpokenText must
        // be hola.
        assertEquals("hola", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        activity.findViewById<View>(R.id.iv_output_speaker).performClick()
        // The output-side mic starts speech recognition for a result, and its EXTRA_LANGUAGE es
        // shows that it listens in the target language.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("es", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // receiveResult delivers the recognizer's answer as the system would; gracias from
        // EXTRA_RESULTS must come back as thank you at position 1.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("gracias")))
        val second = message(activity, 1)
        assertEquals("thank you", second.findViewById<TextView>(R.id.chatTranslatedText).text.toString())
        // The spoken message runs in the reverse direction, so its source flag is Spanish.
        assertEquals(R.drawable.spanish, shadowOf(second.findViewById<android.widget.ImageView>(R.id.chatSourceFlag).drawable).createdFromResId)

        // History keeps insertion order and both directions: en>es for the typed text and es>en
        // for the spoken one.
        assertEquals(listOf("hello>hola", "gracias>thank you"), database.historyDao().all.map { "${it.sourceText}>${it.translatedText}" })
        assertEquals(listOf("en>es", "es>en"), database.historyDao().all.map { "${it.sourceLanguageCode}>${it.targetLanguageCode}" })
    }

    @Test
    fun favouriteTogglesOnAndOffForItsOwnMessageOnly() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        idle()
        // Each word waits for its own message before the next is typed, so hello lands at 0 (hola)
        // and friend at 1 (amigo).
        for ((index, word) in listOf("hello", "friend").withIndex()) {
            activity.findViewById<EditText>(R.id.ContentText).setText(word)
            activity.findViewById<View>(R.id.translate).performClick()
            message(activity, index)
        }
        // Fetched again on every call through message's wait, so each check reads the view bound
        // at that position at that moment.
        fun favourite(index: Int) = message(activity, index).findViewById<View>(R.id.chatFavourite)

        favourite(0).performClick()
        idle()
        assertTrue(favourite(0).isSelected)
        assertFalse(favourite(1).isSelected)
        // Only the tapped message changes: message 1 stays unselected and one favourite row, hola,
        // is stored.
        assertEquals(listOf("hola"), database.favouriteDao().all.map { it.translatedText })

        favourite(0).performClick()
        idle()
        assertFalse(favourite(0).isSelected)
        // A second tap on the same heart deletes its row, which leaves the favourites table empty.
        assertEquals(0, database.favouriteDao().all.size)

        favourite(1).performClick()
        idle()
        favourite(0).performClick()
        idle()
        assertTrue(favourite(0).isSelected && favourite(1).isSelected)
        // Favourites come back in insertion order: amigo was favourited first, then hola.
        assertEquals(listOf("amigo", "hola"), database.favouriteDao().all.map { it.translatedText })
    }

    @Test
    fun theReminderAlarmUsesAnImmutablePendingIntent() {
        // Setting the activity up is enough, because the alarm is expected to be scheduled during
        // start-up.
        Robolectric.buildActivity(TestActivity::class.java).setup()
        // The !! fails the test when no alarm was scheduled.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The alarm's PendingIntent must be immutable and must name ReminderReceiver as its
        // component.
        assertTrue(shadowOf(alarm.operation).isImmutable)
        assertEquals(ReminderReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }
}
