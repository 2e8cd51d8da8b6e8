package app.speech.core.utils

import android.content.Context

/** Reads the translation out of the translation service's answer. */
class TranslationParser(private val context: Context) {
    fun parse(response: String): String? = e9.TranslationHelper(context).parseResponse(response)
}
