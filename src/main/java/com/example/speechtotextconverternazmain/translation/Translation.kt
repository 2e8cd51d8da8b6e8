package com.example.speechtotextconverternazmain.translation

import android.content.Context
import android.os.Handler
import com.example.speechtotextconverternazmain.utils.Constants
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONArray

/**
 * Asks the translation service for one text, off the main thread. The answer comes back on the
 * main thread through [TranslationComplete]; a failed request answers "0".
 */
class Translation(context: Context) {
    interface TranslationComplete {
        /** [language] is the source language the service names (the detected one for "auto"). */
        fun translationCompleted(translation: String, language: String)
    }

    private val mainHandler = Handler(context.mainLooper)
    private var translationComplete: TranslationComplete? = null

    fun setTranslationComplete(translationComplete: TranslationComplete) {
        this.translationComplete = translationComplete
    }

    /** Translates [text] into [toCode], letting the service detect the source language. */
    fun runTranslation(text: String, toCode: String) = runTranslation(text, toCode, "auto")

    fun runTranslation(text: String, toCode: String, fromCode: String) {
        thread {
            var translation = "0"
            var language = ""
            try {
                val url = URL(Constants.TRANSLATE_BASE_URL + "/translate_a/single?client=gtx&sl=" +
                        enc(fromCode) + "&tl=" + enc(toCode) + "&dt=t&q=" + enc(text))
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                try {
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        // [[["translated","source",...], ...one per sentence], null, "detected source"]
                        val body = JSONArray(connection.inputStream.bufferedReader().readText())
                        val sentences = body.getJSONArray(0)
                        val out = StringBuilder()
                        for (i in 0 until sentences.length()) {
                            out.append(sentences.getJSONArray(i).optString(0))
                        }
                        translation = out.toString()
                        language = body.optString(2)
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { translationComplete?.translationCompleted(translation, language) }
        }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
}
