package app.speech.core.models

/**
 * A language of raw/languages. Its code serves both as the locale tag (speech recognition, the
 * request, speech) and as the translation code stored on messages.
 */
class Language(val name: String, private val code: String) {
    fun getLocaleTag() = code

    fun getTranslateCode() = code
}
