package hindi.chat.keyboard.util

import android.content.Context

/** The keyboard's own preferences file, shared with the app (the "isPurchased" flag lives here). */
object SharedPreferenceData {
    private const val PREFS_NAME = "keyboard_prefs"

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, default)
}
