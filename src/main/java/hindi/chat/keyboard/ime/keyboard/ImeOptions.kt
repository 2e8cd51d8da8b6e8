/*
 * Decodes an editor's imeOptions bits into two flags and an enter action; the EditorInfo
 * constructor passes 0 when there is no editor.
 */
package hindi.chat.keyboard.ime.keyboard

import android.view.inputmethod.EditorInfo

/** The editor's wishes for the enter key and for learning, read from EditorInfo.imeOptions. */
class ImeOptions(imeOptions: Int = 0) {
    val flagNoEnterAction: Boolean = imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0
    val flagNoPersonalizedLearning: Boolean = imeOptions and EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING != 0
    /**
     * Only the bits under IME_MASK_ACTION are compared, so flags beside them don't matter; a
     * masked value that no entry matches falls back to UNSPECIFIED.
     */
    val enterAction: EnterAction = EnterAction.entries.firstOrNull { it.action == imeOptions and EditorInfo.IME_MASK_ACTION }
        ?: EnterAction.UNSPECIFIED

    constructor(info: EditorInfo?) : this(info?.imeOptions ?: 0)

    enum class EnterAction(val action: Int) {
        UNSPECIFIED(EditorInfo.IME_ACTION_UNSPECIFIED),
        NONE(EditorInfo.IME_ACTION_NONE),
        GO(EditorInfo.IME_ACTION_GO),
        SEARCH(EditorInfo.IME_ACTION_SEARCH),
        SEND(EditorInfo.IME_ACTION_SEND),
        NEXT(EditorInfo.IME_ACTION_NEXT),
        DONE(EditorInfo.IME_ACTION_DONE),
        PREVIOUS(EditorInfo.IME_ACTION_PREVIOUS),
    }
}
