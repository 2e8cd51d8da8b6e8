package hindi.chat.keyboard.ime.text.key

/** The kind of text field being typed into. */
enum class KeyVariation {
    NORMAL,
    EMAIL_ADDRESS,
    PASSWORD,
    URI,
}
