package e9

import l9.LanguageModel

object NetworkUtils {
    /** The languages' names, in the same order (so a name's index is the language's position). */
    @JvmStatic
    fun getLanguageNames(languages: List<LanguageModel>): MutableList<String> = languages.mapTo(ArrayList()) { it.name }
}
