package hindi.chat.keyboard.mvvm.repository

/** A language of the translation panel, with its translate service code. */
data class Language(val languageName: String, val languageCode: String)

/** The languages of the translation panel, in alphabetical order (English is 15, Hindi 25). */
class LanguageRepository {
    fun loadAllLanguages(): List<Language> = listOf(
        Language("Afrikaans", "af"), Language("Albanian", "sq"), Language("Amharic", "am"),
        Language("Arabic", "ar"), Language("Armenian", "hy"), Language("Azerbaijani", "az"),
        Language("Bengali", "bn"), Language("Bosnian", "bs"), Language("Bulgarian", "bg"),
        Language("Catalan", "ca"), Language("Chinese", "zh-CN"), Language("Croatian", "hr"),
        Language("Czech", "cs"), Language("Danish", "da"), Language("Dutch", "nl"),
        Language("English", "en"), Language("Estonian", "et"), Language("Filipino", "tl"),
        Language("Finnish", "fi"), Language("French", "fr"), Language("Georgian", "ka"),
        Language("German", "de"), Language("Greek", "el"), Language("Gujarati", "gu"),
        Language("Hebrew", "iw"), Language("Hindi", "hi"), Language("Hungarian", "hu"),
        Language("Indonesian", "id"), Language("Italian", "it"), Language("Japanese", "ja"),
        Language("Korean", "ko"), Language("Malay", "ms"), Language("Nepali", "ne"),
        Language("Persian", "fa"), Language("Polish", "pl"), Language("Portuguese", "pt"),
        Language("Punjabi", "pa"), Language("Russian", "ru"), Language("Spanish", "es"),
        Language("Swedish", "sv"), Language("Tamil", "ta"), Language("Telugu", "te"),
        Language("Thai", "th"), Language("Turkish", "tr"), Language("Ukrainian", "uk"),
        Language("Urdu", "ur"), Language("Vietnamese", "vi"),
    )
}
