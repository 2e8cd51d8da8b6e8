package hindi.chat.keyboard.ime.keyboard

import hindi.chat.keyboard.ime.text.key.KeyType

/** A key: its code (a character's code point, or a negative code for an action) and its label. */
interface KeyData {
    val type: KeyType
    val code: Int
    val label: String

    /** The text the key types; for display, an action key gives its label. */
    fun asString(isForDisplay: Boolean): String
}

/** A computed keyboard ready to be shown. */
abstract class Keyboard
