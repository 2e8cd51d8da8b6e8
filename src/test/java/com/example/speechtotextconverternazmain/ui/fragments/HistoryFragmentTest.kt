/*
 * Covers the saved-translations list in two ways: how its adapter reports positions for recycled
 * rows, and the full path from an empty list, through rows inserted with the Room DAO, to
 * speaking, copying, sharing, deleting and reopening the screen from the More tab.
 * closeAppDatabase runs before the activity launches and again after each test, which brackets
 * each test's use of the database. Rows are reached through the RecyclerView's view holders, and
 * row() throws when a holder is missing. So waitForRows must see both the adapter count and the
 * last holder bound before any row helper is called.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.adapter.HistoryAdapter
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import com.example.speechtotextconverternazmain.room.AppDatabase
import com.example.speechtotextconverternazmain.room.HistoryModel
import com.example.speechtotextconverternazmain.room.closeAppDatabase
import com.example.speechtotextconverternazmain.room.waitUntil
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.activities.idle
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    private val activity: IndexActivity

    init {
        // Called before launchIndex, so the activity starts only after the database left by an
        // earlier test has been closed.
        closeAppDatabase()
        activity = launchIndex()
    }

    @After
    fun close() = closeAppDatabase()

    /**
     * The !! turns a missing id into an immediate failure at the calling line instead of a later
     * one.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun list() = view<RecyclerView>(R.id.savedRecycler)
    /**
     * Only holders that are bound and laid out are returned; a row not yet bound makes the !!
     * throw.
     */
    private fun row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
    private fun tap(i: Int, id: Int) = row(i).findViewById<View>(id).performClick()
    private fun tts() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    /**
     * For n of 0 only the count can be checked, because no holder exists. Otherwise the holder at
     * the last position must exist, which shows all n rows are bound.
     */
    private fun waitForRows(n: Int) = waitUntil("$n rows") {
        list().adapter?.itemCount == n && (n == 0 || list().findViewHolderForAdapterPosition(n - 1) != null)
    }

    @Test
    fun aRowRecycledForARightMicTranslationReportsItsOwnPosition() {
        val tapped = mutableListOf<Int>()
        // Only scrollPosition records anything; the other callbacks are empty because this test
        // checks just which position a click reports.
        val adapter = HistoryAdapter(activity, object : HistoryAdapter.ChatClickListener {
            override fun speakItemClick(translationTo: String?, outputLangCode: String?) {}
            override fun deleteItem(position: Int) {}
            override fun clickfavourite(position: Int, favImg: ImageView, model: HistoryModel) {}
            override fun dummyClick(model: HistoryModel) {}
            override fun scrollPosition(pos: Int) { tapped += pos }
        }, ChatViewModel(activity.application))
        adapter.setData(listOf(
            HistoryModel(1, "hello world", "hola mundo", "en", "es", "English", "Spanish", 0, false),
            HistoryModel(2, "buenos días", "good morning", "en", "es", "English", "Spanish", 1, false)))
        // One holder is bound first to position 0 and then to position 1, mimicking RecyclerView
        // reusing a row. A click must report the latest binding, not the first.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1) // the same row, scrolled to the right-mic translation
        holder.itemView.performClick()
        // The list [1] means exactly one callback, carrying the second binding's position.
        assertEquals(listOf(1), tapped)
    }

    @Test
    fun savedRowsAreListedNewestFirstAndCanBeSpokenCopiedSharedAndDeleted() {
        // The history icon of the conversation screen's toolbar opens it; none saved yet.
        view<View>(R.id.saveIndex).performClick()
        idle()
        assertEquals(R.id.historyFragment, activity.navController!!.currentDestination!!.id)
        // With no rows saved, this passes once the adapter reports zero items, and the empty-state
        // text must then be visible.
        waitForRows(0)
        assertEquals(View.VISIBLE, view<View>(R.id.emptyText).visibility)

        // Two saved translations: the left mic's, then the right mic's (es -> en).
        val dao = AppDatabase.getDatabase(activity).historyDao()
        // runBlocking finishes both inserts before the test starts waiting for the list to show
        // them.
        runBlocking {
            dao.addHistoryDao(HistoryModel(0, "hello world", "hola mundo", "en", "es", "English", "Spanish", 0, false))
            dao.addHistoryDao(HistoryModel(0, "buenos días", "good morning", "en", "es", "English", "Spanish", 1, false))
        }
        waitForRows(2)
        assertEquals(View.GONE, view<View>(R.id.emptyText).visibility)
        // Row 0 holds the second insert, so the list is newest first; in each row the input text
        // comes before the translation.
        assertEquals(listOf("buenos días", "good morning", "hello world", "hola mundo"),
            listOf(text(0, R.id.input_txt_first_adapter), text(0, R.id.output_txt_adapter),
                text(1, R.id.input_txt_first_adapter), text(1, R.id.output_txt_adapter)))

        // Both rows store en then es, yet the right-mic row speaks English while the left-mic row
        // speaks Spanish. Both the spoken text and its language follow which mic produced the row.
        tap(0, R.id.speak_first_adapter)
        assertEquals("good morning", tts().lastSpokenText)
        assertEquals(Locale.forLanguageTag("en"), tts().currentLanguage)
        tap(1, R.id.speak_first_adapter)
        assertEquals("hola mundo", tts().lastSpokenText)
        assertEquals(Locale.forLanguageTag("es"), tts().currentLanguage)

        tap(1, R.id.copy_first_adapter)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hola mundo", clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(0, R.id.share_first_adapter)
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("good morning", send.getStringExtra(Intent.EXTRA_TEXT))

        tap(0, R.id.delete_first_adapter)
        // After the delete only the older row is left, now at position 0.
        waitForRows(1)
        assertEquals("hello world", text(0, R.id.input_txt_first_adapter))

        // Back, then More -> History shows what is left.
        view<View>(R.id.back).performClick()
        idle()
        assertEquals(R.id.speakFragment, activity.navController!!.currentDestination!!.id)
        // performIdentifierAction selects the More item the way a tap on the bottom bar would.
        activity.findViewById<BottomNavigationView>(R.id.navView).menu.performIdentifierAction(R.id.moreFragment, 0)
        idle()
        view<View>(R.id.history).performClick()
        idle()
        assertEquals(R.id.historyFragment, activity.navController!!.currentDestination!!.id)
        waitForRows(1)
        // The reopened list still shows only the remaining row, so the delete reached the database
        // and not just the adapter.
        assertEquals("hola mundo", text(0, R.id.output_txt_adapter))
    }
}
