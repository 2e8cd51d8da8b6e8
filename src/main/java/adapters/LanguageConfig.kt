package adapters

/** The language the dictionary listens in: its words are English. */
object LanguageConfig {
    fun getLanguageCode() = "en-US"
}
