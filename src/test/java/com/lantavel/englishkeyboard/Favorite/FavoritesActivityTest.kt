/*
 * Exercises the favourites screen against a Room database seeded before each test with two
 * entries, "hola" in es and "merci" in fr, in that order. Each test starts a real
 * FavoritesActivity and reaches rows through row, which drains the looper first so the holders
 * reflect any pending update. Results are checked in three places: the DAO contents, view text and
 * visibility, and Robolectric's shadows for text-to-speech, clipboard and started activities.
 * placeholderShown defines the empty state as the placeholder visible and the list GONE.
 */
package com.Lantavel.englishkeyboard.Favorite

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.Lantavel.englishkeyboard.database.AppRoomDataBase
import com.Lantavel.englishkeyboard.database.FavouriteModel
import com.VoiceKeyboard.Englishvoicekeyboard.R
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
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun twoFavourites() {
        // Clears the cached static database instance so the seed goes into a database built for
        // this test's context.
        ReflectionHelpers.setStaticField(AppRoomDataBase::class.java, "instance", null)
        val dao = AppRoomDataBase.getDatabase(context).getFavoritesDao()
        // Each Triple gives source text, translation and language code. The code is used as both
        // languageTo and outputLangCode, so the speech locale check below can be built from it.
        for ((from, to, code) in listOf(Triple("hello", "hola", "es"), Triple("thank you", "merci", "fr"))) {
            dao.insert(FavouriteModel().apply {
                translationFrom = from; translationTo = to; languageFrom = "English"; languageTo = code
                inputLangCode = "en"; outputLangCode = code
                inputDrawableResource = R.drawable.english; outputDrawableResource = R.drawable.spanish
            })
        }
    }

    private fun start() = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()

    private fun row(activity: FavoritesActivity, position: Int): View {
        // Idling first lets pending adapter changes, such as those after a delete, reach the
        // RecyclerView before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<RecyclerView>(R.id.recycleView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Both conditions must hold: a list that is empty but still visible does not count.
     */
    private fun placeholderShown(activity: FavoritesActivity) =
        activity.findViewById<View>(R.id.favPlaceHolder).visibility == View.VISIBLE &&
            activity.findViewById<View>(R.id.recycleView).visibility == View.GONE

    @Test
    fun eachFavouriteIsListedSpokenCopiedAndShared() {
        val activity = start()
        // Position, expected translation and language code for each seeded row, in insertion
        // order.
        for ((position, text, code) in listOf(Triple(0, "hola", "es"), Triple(1, "merci", "fr"))) {
            val row = row(activity, position)
            assertEquals(text, row.findViewById<TextView>(R.id.tv_output).text.toString())
            row.findViewById<View>(R.id.speakBtn).performClick()
            // The shadow of the last TextToSpeech instance created is read after the click, so it
            // reflects the engine this speak used.
            val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            assertEquals(text, tts.lastSpokenText)
            // Locale(code) gives Locale("es") for the first row and Locale("fr") for the second,
            // which must equal the language the engine was set to.
            assertEquals(Locale(code), tts.currentLanguage)
            row.findViewById<View>(R.id.copyBtn).performClick()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
            row.findViewById<View>(R.id.shareBtn).performClick()
            // nextStartedActivity removes the intent it returns, so the second pass of the loop
            // sees only the share from its own click.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the send intent in EXTRA_INTENT, so the text is read from that
            // inner intent.
            assertEquals(text, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun deletingOneKeepsTheListAndUnFavouritingTheLastShowsThePlaceholder() {
        val activity = start()
        val dao = AppRoomDataBase.getDatabase(context).getFavoritesDao()
        // btn_delete on row 0 removes "hola"; the list must stay visible, with "merci" moved up to
        // position 0.
        row(activity, 0).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(listOf("merci"), dao.getAll().map { it.translationTo })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.recycleView).visibility)
        assertEquals("merci", row(activity, 0).findViewById<TextView>(R.id.tv_output).text.toString())

        // btn_fav on the last remaining row must remove it from the favourites table, leaving it
        // empty and switching the screen to the placeholder.
        row(activity, 0).findViewById<View>(R.id.btn_fav).performClick()
        assertEquals(0, dao.getAll().size)
        assertTrue(placeholderShown(activity))
    }

    @Test
    fun tapsOnARowWhoseRemovalIsStillRunningAreIgnored() {
        val activity = start()
        val first = row(activity, 0)
        // Two btn_fav taps, then every other button, all on the same row view. The check below
        // requires that only "hola" is removed, so the later taps, btn_delete included, must not
        // act on "merci".
        for (button in listOf(R.id.btn_fav, R.id.btn_fav, R.id.copyBtn, R.id.speakBtn, R.id.shareBtn, R.id.btn_delete)) {
            first.findViewById<View>(button).performClick()
        }
        assertEquals(listOf("merci"), AppRoomDataBase.getDatabase(context).getFavoritesDao().getAll().map { it.translationTo })
        assertEquals("merci", row(activity, 0).findViewById<TextView>(R.id.tv_output).text.toString())
    }

    @Test
    fun deleteAllEmptiesTheListAndAnEmptyListOpensOnThePlaceholder() {
        val activity = start()
        // clickMenuItem goes through the activity's options-item handling, as a toolbar tap would.
        shadowOf(activity).clickMenuItem(R.id.action_deleteallitems)
        assertEquals(0, AppRoomDataBase.getDatabase(context).getFavoritesDao().getAll().size)
        assertTrue(placeholderShown(activity))
        // A newly started activity must open on the placeholder, so the empty state is applied at
        // launch and not only after deleting.
        assertTrue(placeholderShown(start()))
    }
}
