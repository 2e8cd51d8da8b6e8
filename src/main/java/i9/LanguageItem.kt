package i9

/** One entry of raw/languages: its name and its language code. */
class LanguageItem(val name: String, val code: String)
