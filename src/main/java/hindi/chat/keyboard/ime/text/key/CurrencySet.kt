package hindi.chat.keyboard.ime.text.key

import hindi.chat.keyboard.ime.keyboard.KeyData
import hindi.chat.keyboard.ime.text.keyboard.TextKeyData

/**
 * The currency signs a layout shows in its currency slots (key codes -801 to -806): slot 1 is the
 * first sign of the set.
 */
class CurrencySet(val name: String, private val signs: List<String>) {
    companion object {
        private const val FIRST_SLOT = -801
        private const val LAST_SLOT = -806

        private val SETS = listOf(CurrencySet("\$default", listOf("$", "€", "£", "¥", "¢", "₹")))

        fun isCurrencySlot(code: Int): Boolean = code in LAST_SLOT..FIRST_SLOT

        fun named(name: String): CurrencySet = SETS.firstOrNull { it.name == name } ?: SETS.first()
    }

    fun getSlot(code: Int): KeyData? {
        val sign = signs.getOrNull(FIRST_SLOT - code) ?: return null
        return TextKeyData(KeyType.CHARACTER, sign.codePointAt(0), sign)
    }
}
