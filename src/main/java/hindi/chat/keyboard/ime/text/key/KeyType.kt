package hindi.chat.keyboard.ime.text.key

/** What a key does: types a character or digit, or acts (shift, delete, enter, mode switches...). */
enum class KeyType {
    CHARACTER,
    NUMERIC,
    FUNCTION,
    MODIFIER,
    ENTER_EDITING,
    NAVIGATION,
}
