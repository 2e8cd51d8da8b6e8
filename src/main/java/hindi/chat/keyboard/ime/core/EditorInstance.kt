/*
 * Wraps the service's current input connection for the rest of the keyboard. Committed text goes
 * either into the translation panel's field or to the host editor. Deletions measure what to
 * remove from up to 100 characters read before the cursor, and key presses are sent as synthetic
 * KeyEvents. Selection reads the editor again on each property access, and the clipboard and undo
 * actions ask the editor to run its own context-menu commands. Most methods return false when
 * there is no connection.
 */
package hindi.chat.keyboard.ime.core

import android.os.SystemClock
import android.view.KeyEvent
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import hindi.chat.keyboard.ime.clip.provider.ClipboardItem
import hindi.chat.keyboard.ime.keyboard.ImeOptions
import hindi.chat.keyboard.ime.keyboard.InputAttributes
import hindi.chat.keyboard.ime.text.TextInputManager

/** The editor the keyboard types into, through the service's current input connection. */
class EditorInstance(private val ims: FlorisBoard) {
    /**
     * Read from the service on each use, since the connection changes with each editor the
     * keyboard attaches to.
     */
    private val ic: InputConnection?
        get() = ims.currentInputConnection

    /** The cursor or selected range, read from the editor each time. */
    val selection = Selection()

    var wordHistoryChangedListener: ((String) -> Unit)? = null

    /**
     * 0 is passed as the input type when there is no editor info, and 0 flags are used when there
     * is no connection.
     */
    val cursorCapsMode: InputAttributes.CapsMode
        get() = InputAttributes.CapsMode.fromFlags(
            ic?.getCursorCapsMode(ims.currentInputEditorInfo?.inputType ?: 0) ?: 0
        )

    /**
     * Typed text goes into the translation panel's field while it is open; everything else (a
     * translation result, speech) goes to the host editor.
     */
    fun commitText(text: String): Boolean {
        val panelField = ims.uiBinding?.text?.translationContainer?.translationET
        val manager = TextInputManager.getInstance()
        // All three must hold: the panel is inflated, the panel mode is on, and the text arrives
        // while a key event is being dispatched. Text from other sources skips the field.
        if (panelField != null && manager.isCustomEditTextMode && manager.inputEventDispatcher.isDispatching) {
            // A field with no cursor reports -1, which is coerced to 0 so the text goes at the
            // start. min and max handle a selection dragged backwards, e.g. start 5, end 2
            // replaces 2..5.
            val start = panelField.selectionStart.coerceAtLeast(0)
            val end = panelField.selectionEnd.coerceAtLeast(0)
            panelField.text.replace(minOf(start, end), maxOf(start, end), text)
            return true
        }
        return ic?.commitText(text, 1) ?: false
    }

    /** Replaces the word before the cursor with [text]. */
    fun commitCompletion(text: String): Boolean {
        val ic = ic ?: return false
        // The word is the non-space run ending at the cursor, e.g. "hello wor" gives "wor", so 3
        // characters are deleted. After a space the word is empty and the text is only inserted.
        val word = getTextBeforeCursor(100).takeLastWhile { !it.isWhitespace() }
        // The batch makes the editor treat the delete and the commit as one change.
        ic.beginBatchEdit()
        ic.deleteSurroundingText(word.length, 0)
        ic.commitText(text, 1)
        ic.endBatchEdit()
        return true
    }

    fun commitClipboardItem(item: ClipboardItem): Boolean = commitText(item.text)

    fun commitGesture(text: String): Boolean = commitText(text)

    /** Deletes the selection, or the character (code point) before the cursor. */
    fun deleteBackwards(): Boolean {
        val ic = ic ?: return false
        // Committing empty text replaces the selection. Counting in code points removes a
        // surrogate pair, such as an emoji, whole.
        return if (selection.isSelectionMode) ic.commitText("", 1) else ic.deleteSurroundingTextInCodePoints(1, 0)
    }

    /** Deletes the selection, or the word before the cursor with the spaces after it. */
    fun deleteWordBackwards(): Boolean {
        val ic = ic ?: return false
        if (selection.isSelectionMode) return ic.commitText("", 1)
        val before = getTextBeforeCursor(100)
        // E.g. "hi there  " gives 2 trailing spaces and the 5-letter word "there", so 7 characters
        // are deleted. A word reaching past the 100 characters read is only partly removed.
        val spaces = before.takeLastWhile { it.isWhitespace() }.length
        val word = before.dropLast(spaces).takeLastWhile { !it.isWhitespace() }.length
        return ic.deleteSurroundingText(spaces + word, 0)
    }

    fun performEnter(): Boolean = sendDownUpKeyEvent(KeyEvent.KEYCODE_ENTER)

    fun performEnterAction(action: ImeOptions.EnterAction): Boolean = ic?.performEditorAction(action.action) ?: false

    fun getTextBeforeCursor(n: Int): String = ic?.getTextBeforeCursor(n, 0)?.toString() ?: ""

    fun meta(CTRL: Boolean = false, ALT: Boolean = false, SHIFT: Boolean = false): Int {
        var meta = 0
        // Each modifier sets its general flag and its left-side flag together.
        if (CTRL) meta = meta or KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON
        if (ALT) meta = meta or KeyEvent.META_ALT_ON or KeyEvent.META_ALT_LEFT_ON
        if (SHIFT) meta = meta or KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON
        return meta
    }

    /**
     * Presses and releases [keyCode] [count] times. With SHIFT in [meta] the shift key is held
     * around the presses, as editors extend the selection only while shift is down.
     */
    fun sendDownUpKeyEvent(keyCode: Int, meta: Int = 0, count: Int = 1): Boolean {
        val ic = ic ?: return false
        // The infix and binds tighter than !=, so this tests the shift bit of meta.
        val shift = meta and KeyEvent.META_SHIFT_ON != 0
        if (shift) sendKeyEvent(ic, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, meta)
        repeat(count) {
            sendKeyEvent(ic, KeyEvent.ACTION_DOWN, keyCode, meta)
            sendKeyEvent(ic, KeyEvent.ACTION_UP, keyCode, meta)
        }
        // Shift is released with no meta, as nothing is held after it.
        if (shift) sendKeyEvent(ic, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT, 0)
        return true
    }

    private fun sendKeyEvent(ic: InputConnection, action: Int, keyCode: Int, meta: Int) {
        val time = SystemClock.uptimeMillis()
        // Both down time and event time are the current uptime, and the repeat count is 0.
        ic.sendKeyEvent(KeyEvent(time, time, action, keyCode, 0, meta))
    }

    fun composingEnabledChanged() {
        ic?.finishComposingText()
    }

    fun performClipboardCopy(): Boolean = ic?.performContextMenuAction(android.R.id.copy) ?: false
    fun performClipboardCut(): Boolean = ic?.performContextMenuAction(android.R.id.cut) ?: false
    fun performClipboardPaste(): Boolean = ic?.performContextMenuAction(android.R.id.paste) ?: false
    fun performClipboardSelectAll(): Boolean = ic?.performContextMenuAction(android.R.id.selectAll) ?: false
    fun performUndo(): Boolean = ic?.performContextMenuAction(android.R.id.undo) ?: false
    fun performRedo(): Boolean = ic?.performContextMenuAction(android.R.id.redo) ?: false

    inner class Selection {
        private fun read(): Pair<Int, Int> {
            // With no connection or no extracted text both ends are -1, so isSelectionMode is
            // false. The offsets are relative to startOffset and are added to it to give positions
            // in the whole text.
            val extracted = ic?.getExtractedText(ExtractedTextRequest(), 0) ?: return -1 to -1
            val a = extracted.startOffset + extracted.selectionStart
            val b = extracted.startOffset + extracted.selectionEnd
            return minOf(a, b) to maxOf(a, b)
        }

        val start: Int get() = read().first
        val end: Int get() = read().second
        /**
         * Each property reads the editor again, so start and end taken one after the other can
         * come from different states.
         */
        val isSelectionMode: Boolean get() = read().let { it.first >= 0 && it.first != it.second }

        fun updateAndNotify(start: Int, end: Int) {
            ic?.setSelection(start, end)
        }
    }
}
