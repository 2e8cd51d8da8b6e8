package hindi.chat.keyboard.ime.text.key

/** What the utility key next to space does. */
enum class UtilityKeyAction {
    DISABLED,
    SWITCH_LANGUAGE,
    SWITCH_KEYBOARD_APP,
    SWITCH_TO_EMOJIS,
    DYNAMIC_SWITCH_LANGUAGE_EMOJIS,
}
