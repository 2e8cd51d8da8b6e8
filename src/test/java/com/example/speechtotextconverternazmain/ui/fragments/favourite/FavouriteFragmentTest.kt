/*
 * Tests the bookmarks list reached from the More tab. Rows are inserted straight into the chat
 * table before navigating. The list must show only the flagged rows, speak each translation in its
 * row's own target language, and drop a row once it is unbookmarked. The database is closed before
 * launch and after each test, so rows from one test are not carried into another. Rows are awaited
 * by checking both the item count and a bound view holder at the last position.
 */
package com.example.speechtotextconverternazmain.ui.fragments.favourite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.room.AppDatabase
import com.example.speechtotextconverternazmain.room.ChatModel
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class FavouriteFragmentTest {
    /**
     * Assigned in init only after the database has been closed.
     */
    private val activity: IndexActivity

    init {
        closeAppDatabase()
        activity = launchIndex()
    }

    @After
    fun close() = closeAppDatabase()

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun list() = view<RecyclerView>(R.id.fav_recycler)
    private fun row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
    /**
     * The bookmark icon is the view with id cam_list_share.
     */
    private fun bookmark(i: Int) = row(i).findViewById<ImageView>(R.id.cam_list_share)
    private fun tts() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    private fun waitForRows(n: Int) = waitUntil("$n rows") {
        list().adapter?.itemCount == n && (n == 0 || list().findViewHolderForAdapterPosition(n - 1) != null)
    }

    @Test
    fun bookmarkedRowsAreListedSpokenAndUnbookmarked() {
        // Two bookmarked rows (left mic en -> es, right mic es -> en) and one not bookmarked.
        val dao = AppDatabase.getDatabase(activity).chatDao()
        // Inserted before the list is opened, so its first load already holds all three rows.
        runBlocking {
            dao.addConversation(ChatModel(0, "hello world", "hola mundo", "en", "es", "English", "Spanish", 0, true))
            dao.addConversation(ChatModel(0, "thank you", "gracias", "en", "es", "English", "Spanish", 0, false))
            dao.addConversation(ChatModel(0, "buenos días", "good morning", "en", "es", "English", "Spanish", 1, true))
        }
        activity.findViewById<BottomNavigationView>(R.id.navView).menu.performIdentifierAction(R.id.moreFragment, 0)
        idle()
        view<View>(R.id.favourite).performClick()
        idle()
        assertEquals(R.id.favouriteFragment, activity.navController!!.currentDestination!!.id)
        waitForRows(2)
        assertEquals(View.GONE, view<View>(R.id.favourite_empty_text).visibility)
        // In this list cam_list_output holds the heard text and cam_list_input its translation;
        // row 0 shows "hello world" and "hola mundo".
        assertEquals(listOf("hello world", "hola mundo", "buenos días", "good morning"),
            listOf(text(0, R.id.cam_list_output), text(0, R.id.cam_list_input),
                text(1, R.id.cam_list_output), text(1, R.id.cam_list_input)))
        assertEquals(hindi.chat.keyboard.R.drawable.bookmark_checked, shadowOf(bookmark(0).drawable).createdFromResId)

        // Rebinding the rows keeps the one speech engine.
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Forces every row to rebind, then checks that no new TextToSpeech instance was created.
        list().adapter!!.notifyDataSetChanged()
        idle()
        assertEquals("hello world", text(0, R.id.cam_list_output))
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance())

        // Each row's translation is read out in its own language.
        row(1).findViewById<View>(R.id.cam_list_copy).performClick()
        assertEquals("good morning", tts().lastSpokenText)
        assertEquals(Locale("en"), tts().currentLanguage)
        row(0).findViewById<View>(R.id.cam_list_copy).performClick()
        assertEquals("hola mundo", tts().lastSpokenText)
        assertEquals(Locale("es"), tts().currentLanguage)

        // Un-bookmarking shows the unchecked icon and drops the row from the list.
        bookmark(0).performClick()
        assertEquals(R.drawable.bookmark, shadowOf(bookmark(0).drawable).createdFromResId)
        assertFalse(dao.getAllChecked(1))
        // The list refreshes from the database, leaving only the other bookmarked row.
        waitForRows(1)
        assertEquals("buenos días", text(0, R.id.cam_list_output))
        // Unbookmarking the last row empties the list and shows the empty text.
        bookmark(0).performClick()
        waitForRows(0)
        assertEquals(View.VISIBLE, view<View>(R.id.favourite_empty_text).visibility)
    }
}
