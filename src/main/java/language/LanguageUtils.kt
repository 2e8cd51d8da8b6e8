/*
 * Returns the names of the given languages through NetworkUtils.getLanguageNames.
 */
package language

import e9.NetworkUtils
import l9.LanguageModel

object LanguageUtils {
    fun extractNames(languages: List<LanguageModel>): List<String> = NetworkUtils.getLanguageNames(languages)
}
