/*
 * Decodes an editor's inputType into a class and, for text fields only, a variation, while
 * CapsMode separately maps TextUtils.CAP_MODE_* flags to a single mode.
 */
package hindi.chat.keyboard.ime.keyboard

import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

/** The kind of text the editor expects, read from its EditorInfo.inputType. */
class InputAttributes(inputType: Int = InputType.TYPE_NULL) {
    /**
     * Only the class bits are read; a class not listed, TYPE_NULL included, gives Type.NULL, which
     * KeyboardState counts as not a rich input editor.
     */
    val type: Type = when (inputType and InputType.TYPE_MASK_CLASS) {
        InputType.TYPE_CLASS_NUMBER -> Type.NUMBER
        InputType.TYPE_CLASS_PHONE -> Type.PHONE
        InputType.TYPE_CLASS_DATETIME -> Type.DATETIME
        InputType.TYPE_CLASS_TEXT -> Type.TEXT
        else -> Type.NULL
    }
    /**
     * Variation bits are read only for TEXT, so a NUMBER field carrying password variation bits
     * still gets NORMAL; an unlisted text variation also gives NORMAL.
     */
    val variation: Variation = if (type != Type.TEXT) Variation.NORMAL else when (inputType and InputType.TYPE_MASK_VARIATION) {
        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> Variation.EMAIL_ADDRESS
        InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> Variation.WEB_EMAIL_ADDRESS
        InputType.TYPE_TEXT_VARIATION_PASSWORD -> Variation.PASSWORD
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> Variation.VISIBLE_PASSWORD
        InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> Variation.WEB_PASSWORD
        InputType.TYPE_TEXT_VARIATION_URI -> Variation.URI
        else -> Variation.NORMAL
    }

    constructor(info: EditorInfo?) : this(info?.inputType ?: InputType.TYPE_NULL)

    enum class Type { NULL, TEXT, NUMBER, PHONE, DATETIME }

    enum class Variation { NORMAL, EMAIL_ADDRESS, WEB_EMAIL_ADDRESS, PASSWORD, VISIBLE_PASSWORD, WEB_PASSWORD, URI }

    /** Which letters the editor wants capitalised at the cursor. */
    enum class CapsMode {
        NONE, CHARACTERS, WORDS, SENTENCES;

        companion object {
            /**
             * Several flags may be set at once and the first check wins, so CHARACTERS beats WORDS
             * beats SENTENCES: WORDS plus SENTENCES gives WORDS.
             */
            fun fromFlags(flags: Int): CapsMode = when {
                flags and TextUtils.CAP_MODE_CHARACTERS != 0 -> CHARACTERS
                flags and TextUtils.CAP_MODE_WORDS != 0 -> WORDS
                flags and TextUtils.CAP_MODE_SENTENCES != 0 -> SENTENCES
                else -> NONE
            }
        }
    }
}
