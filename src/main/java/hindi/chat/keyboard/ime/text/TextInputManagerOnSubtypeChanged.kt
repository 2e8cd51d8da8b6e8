package hindi.chat.keyboard.ime.text

import hindi.chat.keyboard.ime.core.Subtype

/**
 * Reloads manager.activeKeyboardMode under the new subtype. Does nothing when doRefreshLayouts is
 * false.
 */
internal fun onSubtypeChangedRefresh(manager: TextInputManager, doRefreshLayouts: Boolean, newSubtype: Subtype) {
    if (doRefreshLayouts) {
        manager.setActiveKeyboard(manager.activeKeyboardMode, newSubtype)
    }
}
