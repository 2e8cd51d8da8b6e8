package hindi.chat.keyboard.ime.text.keyboard

import hindi.chat.keyboard.ime.keyboard.Keyboard

/** A key and its width, in key widths. */
data class TextKey(val data: TextKeyData, val width: Float = 1f)

/** The rows of keys of one layout. */
class TextKeyboard(val mode: KeyboardMode, val rows: List<List<TextKey>>) : Keyboard()
