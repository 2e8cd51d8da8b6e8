package hindi.chat.keyboard.common

import java.util.Locale

/** The language of a keyboard subtype. */
data class FlorisLocale(val base: Locale) {
    companion object {
        val ENGLISH = FlorisLocale(Locale.ENGLISH)
    }
}
