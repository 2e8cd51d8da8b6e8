package hindi.chat.keyboard.ime.clip

import android.content.ClipboardManager
import android.content.Context
import hindi.chat.keyboard.ime.clip.provider.ClipboardItem

/** The system clipboard as the keyboard sees it. No history is kept. */
class FlorisClipboardManager(context: Context) {
    val system = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val primaryClip: ClipboardItem?
        get() = system.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { ClipboardItem(it.toString()) }

    fun canBePasted(item: ClipboardItem?): Boolean = !item?.text.isNullOrEmpty()

    /** There is no history to clear. */
    fun clearHistoryWithAnimation() {}
}
