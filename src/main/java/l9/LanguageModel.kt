package l9

/** A language of raw/languages: its name and the translation service's code for it. */
data class LanguageModel(val name: String, val code: String)
