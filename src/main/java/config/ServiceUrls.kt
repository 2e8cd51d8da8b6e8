package config

/** The service addresses of the com.lantavel screens (system properties, e.g. a stand-in's address). */
object ServiceUrls {
    /** The dictionary (dictionaryapi.dev API v2). */
    @JvmStatic
    val DICTIONARY_BASE_URL: String
        get() = System.getProperty("dictionary.base.url", "https://api.dictionaryapi.dev")
}
