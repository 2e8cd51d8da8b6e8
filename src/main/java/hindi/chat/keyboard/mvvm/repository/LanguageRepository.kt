package hindi.chat.keyboard.mvvm.repository

/** A language of the translation panel, with its translate service code. */
data class Language(val languageName: String, val languageCode: String)

/** The languages of the translation panel, in alphabetical order (English is 15, Urdu 25). */
class LanguageRepository {
    fun loadAllLanguages(): List<Language> = listOf(
        Language("Afrikaans", "af"), Language("Albanian", "sq"), Language("Amharic", "am"),
        Language("Arabic", "ar"), Language("Armenian", "hy"), Language("Azerbaijani", "az"),
        Language("Bengali", "bn"), Language("Bosnian", "bs"), Language("Bulgarian", "bg"),
        Language("Catalan", "ca"), Language("Chinese", "zh-CN"), Language("Croatian", "hr"),
        Language("Czech", "cs"), Language("Danish", "da"), Language("Dutch", "nl"),
        Language("English", "en"), Language("French", "fr"), Language("German", "de"),
        Language("Hindi", "hi"), Language("Italian", "it"), Language("Japanese", "ja"),
        Language("Korean", "ko"), Language("Portuguese", "pt"), Language("Russian", "ru"),
        Language("Spanish", "es"), Language("Urdu", "ur"), Language("Vietnamese", "vi"),
    )
}
