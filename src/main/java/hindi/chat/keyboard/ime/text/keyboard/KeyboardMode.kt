package hindi.chat.keyboard.ime.text.keyboard

/** The layouts of the text keyboard. */
enum class KeyboardMode {
    CHARACTERS,
    SYMBOLS,
    SYMBOLS2,
    NUMERIC,
    NUMERIC_ADVANCED,
    PHONE,
    PHONE2,
}
