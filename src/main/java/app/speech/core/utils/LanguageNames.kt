package app.speech.core.utils

import app.speech.core.models.Language

object LanguageNames {
    /** The languages' names, in the same order. */
    @JvmStatic
    fun namesOf(languages: List<Language>): List<String> = languages.map { it.name }

    /** The languages' translation codes, in the same order (a code's index is its language's position). */
    @JvmStatic
    fun codesOf(languages: List<Language>): List<String> = languages.map { it.getTranslateCode() }
}
