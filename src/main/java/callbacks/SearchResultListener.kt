package callbacks

import models.DictionaryResult

/** What a dictionary search reports: the entries found, or that the word is unknown. */
interface SearchResultListener {
    fun onResultsLoaded(list: List<DictionaryResult?>?)

    fun onNoWordFound(message: String?)
}
