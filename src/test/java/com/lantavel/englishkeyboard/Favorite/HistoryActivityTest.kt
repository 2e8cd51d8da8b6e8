/*
 * Tests the history screen backed by the favouriteDao table, which is cleared before every test.
 * Entries are saved with save, and the activity is started with the looper idled for 50 ms.
 * Deletions go through a confirmation dialog that confirm reads and accepts. Assertions compare
 * the DAO contents with the adapter's item count and with the visibility of the placeholder and
 * the list. Choosing delete-all with nothing saved must show the "Nothing to delete" toast.
 */
package com.lantavel.englishkeyboard.Favorite

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lantavel.englishkeyboard.database.AppRoomDataBase
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import f9.FavoriteItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One DAO is used both to seed entries and to read them back; it is taken when the test
     * instance is built, before clear runs.
     */
    private val saved = AppRoomDataBase.getInstance(context).favouriteDao()

    /**
     * clearAllTables empties every table, so each test starts with nothing saved.
     */
    @Before
    fun clear() = AppRoomDataBase.getInstance(context).clearAllTables()

    /**
     * Only the two texts vary; labels and codes are fixed as English to Spanish.
     */
    private fun save(input: String, translation: String) = saved.insert(FavoriteItem().apply {
        inputText = input
        translatedText = translation
        sourceLabel = "English"
        targetLabel = "Spanish"
        sourceCode = "en"
        targetCode = "es"
    })

    /**
     * idleFor advances the main looper's clock by 50 ms and runs every task that falls due,
     * delayed posts included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun start() = Robolectric.buildActivity(HistoryActivity::class.java).setup().get().also { idle() }

    private fun list(activity: HistoryActivity) = activity.findViewById<RecyclerView>(R.id.recycleView)

    /**
     * Takes the latest dialog, returns its message text and presses confirmDelete, then idles so
     * the deletion and list refresh land before the caller checks them.
     */
    private fun confirm(): String {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.deleteMessage).text.toString()
        dialog.findViewById<View>(R.id.confirmDelete).performClick()
        idle()
        return message
    }

    @Test
    fun listsTheSavedTranslationsAndDeletesOneOrAll() {
        save("hello", "hola")
        save("thank you", "gracias")
        val activity = start()
        // the two translations, with the ad row after the first
        assertEquals(3, list(activity).adapter!!.itemCount)
        val first = list(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("hola", first.findViewById<TextView>(R.id.rowTranslatedText).text.toString())

        // rowDelete opens the confirmation dialog, and confirm accepts it; with "hola" gone, the
        // item count drops from 3 to 2.
        first.findViewById<View>(R.id.rowDelete).performClick()
        assertEquals("Delete this translation?", confirm())
        assertEquals(listOf("gracias"), saved.all.map { it.translatedText })
        assertEquals(2, list(activity).adapter!!.itemCount)

        shadowOf(activity).clickMenuItem(R.id.action_deleteallitems)
        assertEquals("Delete all saved translations?", confirm())
        assertEquals(0, saved.all.size)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.favPlaceHolder).visibility)
        assertEquals(View.GONE, list(activity).visibility)

        // A second delete-all on the now empty table must report "Nothing to delete" as a toast.
        shadowOf(activity).clickMenuItem(R.id.action_deleteallitems)
        assertEquals("Nothing to delete", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun afterTheLastRowOnlyTheAdRowIsLeftAndNothingIsToDelete() {
        save("hello", "hola")
        val activity = start()
        // Deletes the only saved entry through its row button and confirms.
        list(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowDelete).performClick()
        confirm()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.favPlaceHolder).visibility)
        shadowOf(activity).clickMenuItem(R.id.action_deleteallitems)
        assertEquals("Nothing to delete", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aConfirmedSingleDeleteKeepsTheRemainingEntriesOnScreen() {
        save("hello", "hola")
        save("thank you", "gracias")
        val activity = start()
        // Calls onDeleteConfirmed directly with position 0, without the dialog; the remaining
        // entry must keep the list visible and the placeholder hidden.
        activity.onDeleteConfirmed(0)
        idle()
        assertEquals(listOf("gracias"), saved.all.map { it.translatedText })
        assertEquals(View.VISIBLE, list(activity).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.favPlaceHolder).visibility)
        assertEquals(1, list(activity).adapter!!.itemCount)
    }

    @Test
    fun anEmptyListShowsThePlaceholder() {
        // Nothing is saved here, so the table is empty from clear and the screen must open on the
        // placeholder.
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.favPlaceHolder).visibility)
        shadowOf(activity).clickMenuItem(R.id.action_deleteallitems)
        assertEquals("Nothing to delete", ShadowToast.getTextOfLatestToast())
    }
}
