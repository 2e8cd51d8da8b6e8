package hindi.chat.keyboard.ime.core

import hindi.chat.keyboard.common.FlorisLocale

object TextProcessor {
    /** True when [text] is made of letters only, for example "hello" but not "." or "". */
    fun isWord(text: String, locale: FlorisLocale): Boolean = text.isNotEmpty() && text.all { it.isLetter() }
}
