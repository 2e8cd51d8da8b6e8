/*
 * Checks that the history adapter binds each stored translation to a row and passes every row
 * button on to its callback with the right arguments. Two rows are written through the Room DAO
 * and read back with getAll, then handed to the adapter inside a RecyclerView on a plain activity.
 * Once the main looper is drained the view holders exist. Each row's five buttons are then clicked
 * in turn, and the last five recorded calls are compared with what that row should send.
 */
package com.Lantavel.englishkeyboard.Adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Lantavel.englishkeyboard.database.AppRoomDataBase
import com.Lantavel.englishkeyboard.database.HistoryModel
import com.VoiceKeyboard.Englishvoicekeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The history rows (nothing in the tree hosts this adapter: a plain screen does here). */
@RunWith(RobolectricTestRunner::class)
class HistoryItemsAdapterTest {
    @Test
    fun eachHistoryRowShowsItsTranslationAndHandsItsActionsOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Nulls the static instance field before getDatabase runs, so a database object left there
        // by an earlier test is not reused.
        ReflectionHelpers.setStaticField(AppRoomDataBase::class.java, "instance", null)
        val dao = AppRoomDataBase.getDatabase(activity).getHistoryDao()
        dao.insert(
            HistoryModel().apply { translationFrom = "good night"; translationTo = "buenas noches"; languageTo = "Spanish"; outputLangCode = "es"; inputDrawableResource = R.drawable.english; outputDrawableResource = R.drawable.spanish },
            HistoryModel().apply { translationFrom = "book"; translationTo = "كتاب"; languageTo = "Arabic"; outputLangCode = "ar"; inputDrawableResource = R.drawable.english; outputDrawableResource = R.drawable.saudia },
        )
        // Rows are read back rather than reusing the inserted objects, so each carries the id the
        // database gave it, which the deleteItem expectation below uses.
        val rows = dao.getAll()
        // Each callback appends one string, so the list's order follows the order of the clicks.
        val calls = mutableListOf<String>()
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = HistoryItemsAdapter(rows, object : HistoryItemsAdapter.DeleteItemCallback {
            override fun delete(i: Int) { calls += "delete $i" }
            override fun deleteItem(i: Int, id: Int) { calls += "deleteItem $i $id" }
            override fun copy(str: String) { calls += "copy $str" }
            override fun share(str: String) { calls += "share $str" }
            override fun speak(str: String, str2: String) { calls += "speak $str $str2" }
        }, activity)
        activity.setContentView(recycler)
        // Draining the main looper lets the layout pass run, so findViewHolderForAdapterPosition
        // below returns bound holders rather than null.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, recycler.adapter!!.itemCount) // the two rows and the blank one below them
        for ((position, row) in rows.withIndex()) {
            val view = recycler.findViewHolderForAdapterPosition(position)!!.itemView
            assertEquals(row.translationTo, view.findViewById<TextView>(R.id.tv_output).text.toString())
            assertEquals(row.languageTo, view.findViewById<TextView>(R.id.tv_languageoutput).text.toString())
            // The clicks go in a fixed order so the expected list can be compared entry by entry;
            // btnDelete and btn_delete are two separate views, expected to reach deleteItem and
            // delete respectively.
            for (button in listOf(R.id.speakBtn, R.id.copyBtn, R.id.shareBtn, R.id.btnDelete, R.id.btn_delete)) {
                view.findViewById<View>(button).performClick()
            }
            // takeLast(5) looks only at this row's calls: at position 1 the list holds ten
            // entries, and the first five belong to row 0. For row 0 the expected list is "speak
            // buenas noches es", "copy buenas noches", "share buenas noches", "deleteItem 0" plus
            // its id, and "delete 0".
            assertEquals(
                listOf("speak ${row.translationTo} ${row.outputLangCode}", "copy ${row.translationTo}", "share ${row.translationTo}",
                    "deleteItem $position ${row.id}", "delete $position"),
                calls.takeLast(5)
            )
        }
    }
}
