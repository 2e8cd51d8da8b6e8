/*
 * Looks up an English word in a dictionary web service. searchWord runs lookUp on a new thread,
 * then posts the outcome to the listener through a main-looper Handler. lookUp builds the entries
 * URL, reads the JSON array response, and maps each entry and its meanings into DictionaryResult
 * objects.
 */
package search

import android.os.Handler
import android.os.Looper
import callbacks.SearchResultListener
import config.ServiceUrls
import models.DictionaryResult
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The dictionary search: asks the dictionary service for an English word off the main thread. */
object DictionarySearch {
    private val main = Handler(Looper.getMainLooper())

    /** The entries of [word] reach [listener] on the main thread; an unknown word or a failure gives onNoWordFound. */
    fun searchWord(word: String, listener: SearchResultListener) {
        Thread {
            val results = try {
                lookUp(word)
            } catch (e: Exception) {
                // Any exception, whether from the network or from JSON parsing, becomes null and
                // reaches the listener as onNoWordFound.
                null
            }
            main.post {
                if (results.isNullOrEmpty()) listener.onNoWordFound(word) else listener.onResultsLoaded(results)
            }
        }.start()
    }

    private fun lookUp(word: String): List<DictionaryResult>? {
        // URLEncoder turns a space into +, which a path would keep literally, so it is swapped for
        // %20; for example, "ice cream" becomes ice%20cream.
        val url = URL(ServiceUrls.DICTIONARY_BASE_URL + "/api/v2/entries/en/" + URLEncoder.encode(word, "UTF-8").replace("+", "%20"))
        val connection = url.openConnection() as HttpURLConnection
        try {
            // Any status other than 200 yields null, which searchWord reports as no word found.
            if (connection.responseCode != 200) return null
            val entries = JSONArray(connection.inputStream.bufferedReader().use { it.readText() })
            return (0 until entries.length()).map { i ->
                val entry = entries.getJSONObject(i)
                val meanings = entry.getJSONArray("meanings")
                // optString gives an empty string for a missing phonetic, and ifEmpty turns that
                // into null.
                DictionaryResult(entry.getString("word"), entry.optString("phonetic").ifEmpty { null },
                    (0 until meanings.length()).map { m ->
                        val meaning = meanings.getJSONObject(m)
                        // Only the first definition of each meaning is kept; a meaning with no
                        // definitions throws and fails the whole lookup.
                        val definition = meaning.getJSONArray("definitions").getJSONObject(0)
                        val synonyms = meaning.optJSONArray("synonyms") ?: JSONArray()
                        DictionaryResult.Meaning(meaning.getString("partOfSpeech"), definition.getString("definition"),
                            definition.optString("example").ifEmpty { null },
                            (0 until synonyms.length()).map { synonyms.getString(it) })
                    })
            }
        } finally {
            // Runs after either return and after any exception.
            connection.disconnect()
        }
    }
}
