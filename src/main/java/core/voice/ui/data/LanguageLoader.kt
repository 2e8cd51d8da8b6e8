package core.voice.ui.data

import android.content.Context
import com.Lantavel.englishkeyboard.helper.LanguageList

/** The voice languages' display names (the 65 names of the recognition languages). */
object LanguageLoader {
    @JvmStatic
    fun load(context: Context): ArrayList<*> = LanguageList.getmLanguageList(context)
}
