package hindi.chat.keyboard.ime.text.keyboard

import hindi.chat.keyboard.ime.core.FlorisBoard
import hindi.chat.keyboard.ime.keyboard.KeyData

/** The words drawn on action keys in place of icons; the shift key tells caps lock. */
class TextKeyboardIconSet private constructor(private val florisBoard: FlorisBoard) {
    companion object {
        fun new(florisBoard: FlorisBoard) = TextKeyboardIconSet(florisBoard)
    }

    /** The label of an action key, or null for a key that shows its character. */
    fun labelFor(data: KeyData): String? {
        val state = florisBoard.activeState
        return when (data.code) {
            -1 -> if (state.capsLock) "SHIFT" else "shift"
            -5 -> "Del"
            -7 -> "DelW"
            10 -> "Enter"
            32 -> "space"
            -20 -> "←"
            -21 -> "→"
            -22 -> "↑"
            -23 -> "↓"
            -26 -> "«"
            -27 -> "»"
            -130 -> "Copy"
            -131 -> "Cut"
            -132 -> "Paste"
            -134 -> "Sel"
            -135 -> "All"
            -137 -> "Undo"
            -138 -> "Redo"
            -201 -> "ABC"
            -202 -> "?123"
            -203 -> "=\\<"
            -204, -205 -> "123"
            -210 -> "Lang"
            -211 -> "Keyboards"
            -3215 -> "Tr"
            else -> null
        }
    }
}
