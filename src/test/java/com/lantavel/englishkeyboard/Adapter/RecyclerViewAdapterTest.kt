/*
 * Checks that setListContent replaces what the card adapter shows, growing from one card to three
 * and shrinking back to one with no stale rows left. The cards are HistoryModel objects built in
 * memory, and the listener is empty because no buttons are clicked. After each change, shown
 * drains the looper, forces a measure and layout, and reads the tv_output text of every child view
 * in order.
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

/** The translation cards' adapter (a plain screen hosts it here). */
@RunWith(RobolectricTestRunner::class)
class RecyclerViewAdapterTest {
    @Test
    fun aNewListOfAnotherSizeShowsExactlyItsRows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Clears the cached static database instance before the adapter is built.
        ReflectionHelpers.setStaticField(AppRoomDataBase::class.java, "instance", null)
        // Builds one HistoryModel per given string, with that string as translationTo and a fixed
        // "x" as translationFrom; cards("uno", "dos") gives two models.
        fun cards(vararg to: String) = ArrayList(to.map { HistoryModel().apply { translationFrom = "x"; translationTo = it } })
        val adapter = RecyclerViewAdapter(activity, cards("uno"), object : RecyclerViewAdapter.ControlsAdapterlistener {
            override fun speakText(view: View, adapterPosition: Int) {}
            override fun copyText(view: View, adapterPosition: Int) {}
            override fun shareText(view: View, adapterPosition: Int) {}
            override fun deleteitem(view: View, adapterPosition: Int) {}
            override fun onCardTapped(adapterPosition: Int) {}
            override fun scrollToBottom(position: Int) {}
            override fun addToFavorites(position: Int) {}
        }, ArrayList<HistoryModel>())
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        activity.setContentView(recycler)
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            // Forcing measure and layout after idling rebuilds the children from the current list,
            // so the child count read next follows it.
            recycler.measure(1080, 5000); recycler.layout(0, 0, 1080, 5000)
            return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.tv_output).text.toString() }
        }
        assertEquals(listOf("uno"), shown())
        adapter.setListContent(cards("uno", "dos", "tres"))
        assertEquals(listOf("uno", "dos", "tres"), shown())
        // Shrinking from three cards to one checks that the two extra children are removed, not
        // only that the first is rebound.
        adapter.setListContent(cards("cuatro"))
        assertEquals(listOf("cuatro"), shown())
    }
}
