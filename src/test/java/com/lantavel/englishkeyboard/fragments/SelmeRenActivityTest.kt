/*
 * Tests SelmeRenActivity. Typed text and the output-side mic become translated cards, history rows
 * and speech, and the heart adds and removes a favourite. The edit dialog must survive a recreate,
 * taps on a card that is being removed must be ignored, and destroying the screen must shut
 * TextToSpeech down without crashing when a late translation arrives. Each test starts its own
 * StandInServer, points translate.base.url at it and clears AppRoomDataBase's static instance, so
 * no database object from an earlier test is held. waitForCards polls the adapter count, and card
 * lays the list out before fetching a holder.
 */
package com.Lantavel.englishkeyboard.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.Lantavel.englishkeyboard.classes.EditItemDialogFragment
import com.Lantavel.englishkeyboard.database.AppRoomDataBase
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
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer

/** Speak & translate: typed text and the right mic become cards, history rows, speech; the heart toggles a favourite. */
@RunWith(RobolectricTestRunner::class)
class SelmeRenActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("translate.base.url", server.baseUrl())
        ReflectionHelpers.setStaticField(AppRoomDataBase::class.java, "instance", null)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("translate.base.url")
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycleView)!!

    private fun waitForCards(activity: Activity, n: Int) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // One more idle after the count is reached runs work posted along with the new item
            // before any card is read; after 100 rounds the method returns and the assertions
            // report the failure.
            if (rows(activity).adapter!!.itemCount >= n) { shadowOf(Looper.getMainLooper()).idle(); return }
            Thread.sleep(50)
        }
    }

    private fun card(activity: Activity, position: Int): View {
        // Laid out at 1080 by 1920 so holders exist for the positions asked for; the !! fails if
        // that position has no holder.
        rows(activity).measure(1080, 1920); rows(activity).layout(0, 0, 1080, 1920)
        return rows(activity).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the screen translating English to Spanish. */
    private fun englishToSpanish(): SelmeRenActivity {
        val activity = Robolectric.buildActivity(SelmeRenActivity::class.java).setup().get()
        // These indexes depend on the order of the spinners' language lists.
        activity.findViewById<Spinner>(R.id.sp_input_language).setSelection(15)   // English
        activity.findViewById<Spinner>(R.id.sp_output_language).setSelection(51)  // Spanish
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theEditDialogRestoredAfterARotationClosesOnDeleteAndShare() {
        val controller = Robolectric.buildActivity(SelmeRenActivity::class.java).setup()
        // Both buttons are tried on the same controller, and each round adds a card, opens its
        // edit dialog, recreates the activity and must end with no edit_dialog fragment.
        for (button in listOf(R.id.btn_dialog_delete, R.id.btn_dialog_share)) {
            controller.get().findViewById<EditText>(R.id.ContentText).setText("hello friend")
            controller.get().findViewById<View>(R.id.translate).performClick()
            waitForCards(controller.get(), 1)
            card(controller.get(), 0).findViewById<View>(R.id.btn_edit).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // recreate destroys and rebuilds the activity, and the dialog is then found again by
            // its tag, so the buttons are tapped on the restored fragment.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = controller.get().supportFragmentManager.findFragmentByTag("edit_dialog") as EditItemDialogFragment
            dialog.dialog!!.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("edit_dialog"))
        }
    }

    @Test
    fun tapsOnACardWhoseRemovalIsStillRunningAreIgnored() {
        val activity = Robolectric.buildActivity(SelmeRenActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.ContentText).setText("hello friend")
        activity.findViewById<View>(R.id.translate).performClick()
        waitForCards(activity, 1)
        val first = card(activity, 0)
        // Two deletes in a row, then every other card action, all on the same view before any
        // idle; none of them may act on a card that is already being removed.
        for (button in listOf(R.id.iv_delete, R.id.iv_delete, R.id.iv_mice, R.id.iv_copy, R.id.iv_share, R.id.btn_fav, R.id.btn_edit)) {
            first.findViewById<View>(button).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // One card was removed, none is left, and none of the later taps crashed.
        assertEquals(0, rows(activity).adapter!!.itemCount)
    }

    @Test
    fun typedAndSpokenTextBecomeCardsHistoryAndSpeechAndTheHeartTogglesAFavourite() {
        val activity = englishToSpanish()

        activity.findViewById<EditText>(R.id.ContentText).setText("hello friend")
        activity.findViewById<View>(R.id.translate).performClick()
        waitForCards(activity, 1)
        assertEquals("hola amigo", card(activity, 0).findViewById<TextView>(R.id.tv_output).text.toString())

        // Right mic: Spanish speech, translated to English.
        activity.findViewById<View>(R.id.iv_output_speaker).performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        // The output-side mic listens in Spanish, es, the output language.
        assertEquals("es", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("agua")))
        waitForCards(activity, 2)
        assertEquals("water", card(activity, 1).findViewById<TextView>(R.id.tv_output).text.toString())
        // The spoken card's translation, water, is also spoken aloud.
        assertEquals("water", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        val db = AppRoomDataBase.getDatabase(context)
        // History holds both translations in the order they were made.
        assertEquals(listOf("hola amigo", "water"), db.getHistoryDao().getAll().map { it.translationTo })

        // The first tap on card 0's heart stores one favourite with output code es, and the second
        // tap removes it.
        card(activity, 0).findViewById<View>(R.id.btn_fav).performClick()
        assertEquals(listOf("es"), db.getFavoritesDao().getAll().map { it.outputLangCode })
        card(activity, 0).findViewById<View>(R.id.btn_fav).performClick()
        assertEquals(0, db.getFavoritesDao().getAll().size)
    }

    @Test
    fun textWithReservedCharactersIsTranslatedAsTyped() {
        val activity = englishToSpanish()

        // & and + separate and encode values in URL query strings, so this checks that both reach
        // the card exactly as typed.
        activity.findViewById<EditText>(R.id.ContentText).setText("water & bread + friend")
        activity.findViewById<View>(R.id.translate).performClick()
        waitForCards(activity, 1)
        assertEquals("agua & pan + amigo", card(activity, 0).findViewById<TextView>(R.id.tv_output).text.toString())
    }

    @Test
    fun leavingTheScreenShutsTheSpeechEngineDownAndATranslationArrivingLaterDoesNotCrash() {
        val controller = Robolectric.buildActivity(SelmeRenActivity::class.java).setup()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        controller.get().findViewById<EditText>(R.id.ContentText).setText("hello friend")
        controller.get().findViewById<View>(R.id.translate).performClick()
        // Translate is tapped and the activity is torn down at once, before the answer can arrive.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(tts).isShutdown)
        val history = AppRoomDataBase.getDatabase(context).getHistoryDao()
        // Up to 100 polls of 50 ms for the history row, which shows the translation came back
        // after destroy; the extra 100 ms and the idle then run whatever it posted to the main
        // thread, which must not crash.
        for (i in 1..100) { if (history.getAll().isNotEmpty()) break; Thread.sleep(50) }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // The translation is still stored once, even though the screen is gone.
        assertEquals(1, history.getAll().size)
    }
}
