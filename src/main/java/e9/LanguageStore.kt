package e9

import android.content.Context
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import l9.LanguageModel
import org.json.JSONArray

/** The languages of raw/languages (a JSON array of {name, code}), in the file's order. */
class LanguageStore(private val context: Context) {
    fun languages(): List<LanguageModel> {
        val json = context.resources.openRawResource(R.raw.languages).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        return (0 until array.length()).map {
            val item = array.getJSONObject(it)
            LanguageModel(item.getString("name"), item.getString("code"))
        }
    }
}
