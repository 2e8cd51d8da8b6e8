package app.speech.core.utils

import android.content.Context
import app.speech.core.models.Language
import e9.LanguageStore

/** The languages of raw/languages, in the file's order. */
class LanguageRepository(private val context: Context) {
    fun getLanguages(): List<Language> = LanguageStore(context).languages().map { Language(it.name, it.code) }
}
