package i9

/** One entry of raw/languages: its name, its language code and its flag picture's name. */
class LanguageItem(val name: String, val code: String, val flag: String? = null)
