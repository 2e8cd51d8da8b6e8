package hindi.chat.keyboard.ime.keyboard

import hindi.chat.keyboard.ime.core.FlorisBoard
import hindi.chat.keyboard.ime.text.key.KeyVariation
import hindi.chat.keyboard.ime.text.keyboard.KeyboardMode
import hindi.chat.keyboard.ime.text.smartbar.SmartbarView

/** The keyboard's state: shift, mode, and what the current editor is. */
class KeyboardState {
    var caps = false
    var capsLock = false
    var isCharHalfWidth = false
    var isKanaKata = false
    val isKanaSmall = false
    var keyVariation = KeyVariation.NORMAL
    var keyboardMode = KeyboardMode.CHARACTERS
    var isComposingEnabled = false
    var isPrivateMode = false
    var isQuickActionsVisible = true

    /** Set by FlorisBoard when input starts in an editor. */
    var inputAttributes = InputAttributes()
    var imeOptions = ImeOptions()

    /** Read from the editor each time, so it is right even before a selection update arrives. */
    val isSelectionMode: Boolean
        get() = FlorisBoard.getInstanceOrNull()?.activeEditorInstance?.selection?.isSelectionMode ?: false

    val isRichInputEditor: Boolean
        get() = inputAttributes.type != InputAttributes.Type.NULL
}

/** Shows the quick actions or the candidates, as the state says. */
fun SmartbarView.updateKeyboardState(state: KeyboardState) {
    showQuickActions(state.isQuickActionsVisible)
}
