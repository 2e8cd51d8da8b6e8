package language

import android.content.Context
import e9.LanguageStore
import l9.LanguageModel

/** The languages of raw/languages (name and code), in the file's order. */
class LanguagesHelper(private val context: Context) {
    val andParseLanguages: List<LanguageModel>
        get() = LanguageStore(context).languages()
}
