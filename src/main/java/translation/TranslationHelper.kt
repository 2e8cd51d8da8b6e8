package translation

import android.app.Activity
import android.content.Context
import android.widget.Toast
import config.ServiceConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Translates a text into one language through the translation service (the source language is
 * detected). [translate] names the text and the language, [start] asks on a worker thread and
 * hands the result to the activity, which is a [TranslationListener], on its main thread.
 */
class TranslationHelper(private val context: Context) {
    interface TranslationListener {
        fun onTranslated(translation: String, language: String)
    }

    private var text = ""
    private var languageCode = ""

    fun translate(text: String, languageCode: String) {
        this.text = text
        this.languageCode = languageCode
    }

    fun start(activity: Activity) {
        val text = text
        val code = languageCode
        Thread {
            val url = ServiceConfig.translateBaseUrl + "/translate_a/single?client=gtx&sl=auto&tl=" + code +
                "&dt=t&q=" + URLEncoder.encode(text, "UTF-8")
            val result = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.inputStream.bufferedReader().use { e9.TranslationHelper(context).parseResponse(it.readText()) }
            } catch (e: IOException) {
                null
            }
            activity.runOnUiThread {
                if (result == null) {
                    Toast.makeText(activity, "There seems to be a network issue!", Toast.LENGTH_LONG).show()
                } else {
                    (activity as? TranslationListener)?.onTranslated(result, code)
                }
            }
        }.start()
    }
}
