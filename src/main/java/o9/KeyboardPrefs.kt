package o9

import android.content.Context

/** The voice keyboard's settings: the voice language's position in the language list. */
class KeyboardPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("KeyboardPrefs", Context.MODE_PRIVATE)

    /** English (position 15 of raw/languages) until the user picks another. */
    var languageIndex: Int
        get() = prefs.getInt("languageIndex", 15)
        set(value) = prefs.edit().putInt("languageIndex", value).apply()
}
