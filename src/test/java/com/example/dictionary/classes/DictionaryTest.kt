/*
 * Tests Dictionary.response against a server started for the test, whose base URL reaches the code
 * through the "dictionary.base.url" system property. lookUp turns the callback into a blocking
 * call with a CountDownLatch and returns the entries on success or the message on failure. The
 * test checks the parsed parts of speech, definitions, synonyms and examples of two words, and the
 * message for an unknown one.
 */
package com.example.dictionary.classes

import com.example.dictionary.interfaces.ReturningResponse
import com.example.dictionary.model.DictionaryMainModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class DictionaryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * ends afterwards.
     */
    private val server = StandInServer.start(0)

    init {
        // Set in init, before any test method calls Dictionary.response.
        System.setProperty("dictionary.base.url", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("dictionary.base.url")
    }

    /** Looks [word] up and waits (bounded) for the listener: the entries, or the failure message. */
    private fun lookUp(word: String): Pair<List<DictionaryMainModel>?, String?> {
        val done = CountDownLatch(1)
        var entries: List<DictionaryMainModel>? = null
        var failure: String? = null
        Dictionary.response("en", word, object : ReturningResponse {
            override fun onSuccess(response: List<DictionaryMainModel>?) {
                entries = response
                done.countDown()
            }

            override fun onFail(message: String?) {
                failure = message
                done.countDown()
            }
        })
        // await returns false after 10 s without a callback, which fails the test instead of
        // letting it hang.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return entries to failure
    }

    @Test
    fun knownWordsGiveTheirMeaningsAndAnUnknownWordTheCodesMessage() {
        val book = lookUp("book").first!![0].meanings
        assertEquals(listOf("noun", "verb"), book.map { it.partOfSpeech })
        assertEquals("To arrange to have a seat, room or ticket in advance.", book[1].definitions[0].definition)
        assertEquals(listOf("reserve"), book[1].synonyms)

        val light = lookUp("light").first!![0].meanings
        assertEquals(listOf("noun", "adjective", "verb"), light.map { it.partOfSpeech })
        assertEquals("This bag is light enough for a child to carry.", light[1].definitions[0].example)

        // For an unknown word onFail runs, so entries stays null and the second value carries the
        // message.
        val (entries, message) = lookUp("qwertyuiop")
        assertNull(entries)
        assertEquals("No Word Found", message)
    }
}
