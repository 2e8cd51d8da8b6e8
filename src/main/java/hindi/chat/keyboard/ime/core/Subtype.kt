package hindi.chat.keyboard.ime.core

import hindi.chat.keyboard.common.FlorisLocale
import hindi.chat.keyboard.helper.getBanglaSubtype
import hindi.chat.keyboard.ime.text.key.CurrencySet

/** A keyboard language: its locale, composer, currency set and layouts. */
data class Subtype(
    val id: Int,
    val locale: FlorisLocale,
    val composerName: String,
    val currencySetName: String,
    val layoutMap: SubtypeLayoutMap,
) {
    companion object {
        /** The English qwerty subtype; the text manager reads the current language from here. */
        var DEFAULT = Subtype(-1, FlorisLocale.ENGLISH, "appender", "\$default", SubtypeLayoutMap("qwerty"))
    }
}

/** The name of the characters layout of a subtype (the file `ime/text/characters/<name>.json`). */
data class SubtypeLayoutMap(val characters: String)

/** The subtypes the language key moves between: qwerty, then arabic. */
class SubtypeManager {
    val subtypes: List<Subtype> = listOf(
        Subtype(-1, FlorisLocale.ENGLISH, "appender", "\$default", SubtypeLayoutMap("qwerty")),
        getBanglaSubtype(),
    )
    private var activeIndex = 0

    fun switchToNextSubtype(): Subtype? {
        if (subtypes.isEmpty()) return null
        activeIndex = (activeIndex + 1) % subtypes.size
        return subtypes[activeIndex]
    }

    fun getCurrencySet(subtype: Subtype): CurrencySet = CurrencySet.named(subtype.currencySetName)
}
