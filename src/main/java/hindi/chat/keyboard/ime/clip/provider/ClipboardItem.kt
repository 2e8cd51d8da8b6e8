package hindi.chat.keyboard.ime.clip.provider

/** A piece of copied text. */
data class ClipboardItem(val text: String)
