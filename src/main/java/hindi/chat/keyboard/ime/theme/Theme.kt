package hindi.chat.keyboard.ime.theme

/** A keyboard theme. The keyboard draws in one plain look, so a theme carries nothing yet. */
class Theme
