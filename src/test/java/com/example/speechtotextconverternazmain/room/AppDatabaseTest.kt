/*
 * Robolectric tests of the Room chat and history DAOs against a new AppDatabase for each test.
 * closeAppDatabase clears the process-wide instance before the fields are built and after each
 * test, and awaitValue observes a LiveData query until a value passing its predicate arrives. The
 * tests cover the ids given on insert and a conflicting insert, the favourite flag and its query,
 * and deletion by id.
 */
package com.example.speechtotextconverternazmain.room

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Kotlin runs initializers in source order, so this init runs before db below, and getDatabase
     * then builds a new instance instead of returning the previous test's.
     */
    init {
        closeAppDatabase()
    }

    private val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
    private val chat = db.chatDao()
    private val history = db.historyDao()

    @After
    fun close() = closeAppDatabase()

    /**
     * With id 0 the DAO assigns ids, 1 and 2 for the first two inserts; the output text is the
     * input plus "!".
     */
    private fun chatRow(text: String, id: Int = 0) = ChatModel(id, text, "$text!", "en", "es", "English", "Spanish", 0, false)
    private fun historyRow(text: String, id: Int = 0) = HistoryModel(id, text, "$text!", "en", "es", "English", "Spanish", 0, false)

    @Test
    fun insertGivesNewIdsAndIgnoresAnExistingId() = runBlocking {
        chat.addConversation(chatRow("one"))
        chat.addConversation(chatRow("two"))
        // The insert with existing id 1 leaves the old row as it was: the list stays one, two, so
        // the conflict is ignored, not replaced.
        chat.addConversation(chatRow("again", id = 1))
        // The predicate waits for two rows, since a value observed earlier may predate the writes.
        assertEquals(listOf(1 to "one", 2 to "two"), chat.observeAllData().awaitValue { it.size == 2 }.map { it.id to it.inputString })

        history.addHistoryDao(historyRow("one"))
        history.addHistoryDao(historyRow("two"))
        history.addHistoryDao(historyRow("again", id = 2))
        // History lists the newest first.
        assertEquals(listOf(2 to "two", 1 to "one"), history.observeAllHistory().awaitValue { it.size == 2 }.map { it.id to it.inputString })
    }

    @Test
    fun favouriteFlagSelectsTheFavourites() = runBlocking {
        chat.addConversation(chatRow("one"))
        chat.addConversation(chatRow("two"))
        // The same LiveData is awaited again after each update, so its own refreshes are what is
        // checked.
        val favourites = chat.getAllFavourite(true)
        assertEquals(emptyList<ChatModel>(), favourites.awaitValue())

        chat.updateFavourite(true, 2)
        // getAllChecked reports the favourite flag of the row with that id.
        assertTrue(chat.getAllChecked(2))
        assertFalse(chat.getAllChecked(1))
        assertEquals(listOf("two"), favourites.awaitValue { it.size == 1 }.map { it.inputString })

        chat.updateFavourite(false, 2)
        assertFalse(chat.getAllChecked(2))
        assertEquals(emptyList<ChatModel>(), favourites.awaitValue { it.isEmpty() })
    }

    @Test
    fun deleteRemovesTheRowWithThatIdOnly() = runBlocking {
        chat.addConversation(chatRow("one"))
        chat.addConversation(chatRow("two"))
        history.addHistoryDao(historyRow("one"))
        history.addHistoryDao(historyRow("two"))

        // Only the id matches: the text differs from the stored row, yet row 1 is deleted and row
        // 2 stays.
        chat.deleteConversation(chatRow("any text", id = 1))
        history.deleteHistoryDao(historyRow("any text", id = 2))
        assertEquals(listOf("two"), chat.observeAllData().awaitValue().map { it.inputString })
        assertEquals(listOf("one"), history.observeAllHistory().awaitValue().map { it.inputString })
    }
}
