package i9

import android.content.Context
import com.google.gson.Gson
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** Reads the language list (raw/languages: a JSON array of {name, code}). */
class LanguageLoader(private val context: Context) {
    fun loadLanguages(): List<LanguageItem> =
        context.resources.openRawResource(R.raw.languages).reader().use {
            Gson().fromJson(it, Array<LanguageItem>::class.java).toList()
        }
}
