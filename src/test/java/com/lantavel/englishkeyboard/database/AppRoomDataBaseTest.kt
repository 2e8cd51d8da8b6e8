package com.Lantavel.englishkeyboard.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.VoiceKeyboard.Englishvoicekeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The rules the favourites and history lists rest on, through the hand-written Room classes. */
@RunWith(RobolectricTestRunner::class)
class AppRoomDataBaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: AppRoomDataBase

    @Before
    fun open() {
        ReflectionHelpers.setStaticField(AppRoomDataBase::class.java, "instance", null)
        db = AppRoomDataBase.getDatabase(context)
    }

    private fun favourite(from: String, to: String, id: Int = 0) = FavouriteModel().apply {
        this.id = id
        translationFrom = from
        translationTo = to
        languageFrom = "English"
        languageTo = "Spanish"
        inputLangCode = "en"
        outputLangCode = "es"
        inputDrawableResource = R.drawable.english
        outputDrawableResource = R.drawable.spanish
    }

    @Test
    fun favouritesKeepTheirColumnsAndOrderAndAreDeletedByIdOnly() {
        val dao = db.getFavoritesDao()
        dao.insert(favourite("hello", "hola"))
        dao.insert(favourite("water", "agua"))
        val rows = dao.getAll()
        assertEquals(listOf("hola", "agua"), rows.map { it.translationTo })
        assertEquals(listOf("es", "es"), rows.map { it.outputLangCode })
        assertEquals(R.drawable.english, rows[0].inputDrawableResource)
        assertTrue(rows[1].id > rows[0].id)

        // A model is deleted by its id: the same texts without the id delete nothing.
        dao.delete(favourite("hello", "hola"))
        assertEquals(2, dao.getAll().size)
        // The heart's un-favourite goes by id and leaves the other row.
        dao.deleteitem(rows[0].id)
        assertEquals(listOf("agua"), dao.getAll().map { it.translationTo })
        // An insert with a stored id replaces that row.
        dao.insert(favourite("water", "el agua", rows[1].id))
        assertEquals(listOf("el agua"), dao.getAll().map { it.translationTo })
        // A stored favourite is found by its texts (the heart of a translation card).
        assertTrue(dao.getAll().contains(favourite("water", "el agua")))
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun historyRowsAreDeletedOneByIdOrAllWithoutTouchingTheFavourites() {
        val history = db.getHistoryDao()
        history.insert(HistoryModel().apply { translationFrom = "one"; translationTo = "uno" },
            HistoryModel().apply { translationFrom = "two"; translationTo = "dos" })
        db.getFavoritesDao().insert(favourite("one", "uno"))
        val rows = history.getAll()
        history.deleteHistoryItem(rows[0].id)
        assertEquals(listOf("dos"), history.getAll().map { it.translationTo })
        history.delete(rows[1])
        assertEquals(0, history.getAll().size)
        history.insert(HistoryModel().apply { translationTo = "tres" })
        history.deleteAll()
        assertEquals(0, history.getAll().size)
        assertEquals(1, db.getFavoritesDao().getAll().size)
    }
}
