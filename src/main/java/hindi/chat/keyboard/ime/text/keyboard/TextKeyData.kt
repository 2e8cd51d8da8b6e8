/*
 * Defines the key record that the text keyboard's layouts and views build, plus fixed action keys
 * with negative codes, and asString turns a key into typed or shown text. Being a data class, two
 * keys with the same type, code and label are equal.
 */
package hindi.chat.keyboard.ime.text.keyboard

import hindi.chat.keyboard.ime.keyboard.KeyData
import hindi.chat.keyboard.ime.text.key.KeyType

/** A key of the text keyboard. Characters use their code point as code; actions use negative codes. */
data class TextKeyData(
    override val type: KeyType,
    override val code: Int,
    override val label: String = "",
) : KeyData {
    /**
     * Only SPACE has a positive code, 32, so it types a space; the others keep the empty default
     * label and type nothing.
     */
    companion object {
        val SHIFT = TextKeyData(KeyType.MODIFIER, -1)
        val DELETE_WORD = TextKeyData(KeyType.ENTER_EDITING, -7)
        val SPACE = TextKeyData(KeyType.CHARACTER, 32, " ")
        val ARROW_LEFT = TextKeyData(KeyType.NAVIGATION, -20)
        val ARROW_RIGHT = TextKeyData(KeyType.NAVIGATION, -21)
        val ARROW_UP = TextKeyData(KeyType.NAVIGATION, -22)
        val ARROW_DOWN = TextKeyData(KeyType.NAVIGATION, -23)
        // Alt + up, down, left, right
        val MOVE_START_OF_PAGE = TextKeyData(KeyType.NAVIGATION, -24)
        val MOVE_END_OF_PAGE = TextKeyData(KeyType.NAVIGATION, -25)
        val MOVE_START_OF_LINE = TextKeyData(KeyType.NAVIGATION, -26)
        val MOVE_END_OF_LINE = TextKeyData(KeyType.NAVIGATION, -27)
        val UNDO = TextKeyData(KeyType.FUNCTION, -137)
        val REDO = TextKeyData(KeyType.FUNCTION, -138)
        val VIEW_CHARACTERS = TextKeyData(KeyType.FUNCTION, -201)
        val VIEW_SYMBOLS = TextKeyData(KeyType.FUNCTION, -202)
        val VIEW_SYMBOLS2 = TextKeyData(KeyType.FUNCTION, -203)
        val VIEW_NUMERIC_ADVANCED = TextKeyData(KeyType.FUNCTION, -205)
        val SHOW_INPUT_METHOD_PICKER = TextKeyData(KeyType.FUNCTION, -211)
        val SWITCH_TO_CLIPBOARD_CONTEXT = TextKeyData(KeyType.FUNCTION, -214)
    }

    /**
     * A positive code wins over the label: code 97 gives "a" whether shown or typed. Code 0 or
     * below types nothing and shows the label, so SHIFT shows an empty string.
     */
    override fun asString(isForDisplay: Boolean): String = when {
        code > 0 -> String(Character.toChars(code))
        isForDisplay -> label
        else -> ""
    }
}
