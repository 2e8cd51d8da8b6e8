package hindi.chat.keyboard.util

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import hindi.chat.keyboard.ime.text.smartbar.SmartbarQuickActionButton

/** Colours a quick action's word, for example the mic while it listens. */
fun SmartbarQuickActionButton.setSvgColor(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
