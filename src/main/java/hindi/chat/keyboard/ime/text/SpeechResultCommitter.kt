/*
 * Commits the given text into the active editor, doing nothing when the board or editor is null.
 */
package hindi.chat.keyboard.ime.text

internal class SpeechResultCommitter(private val manager: TextInputManager) : (String) -> Unit {

    override fun invoke(text: String) {
        manager.florisBoard?.activeEditorInstance?.let { editor ->
            editor.commitText(text)
        }
    }
}
