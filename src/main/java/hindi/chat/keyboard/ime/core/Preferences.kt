package hindi.chat.keyboard.ime.core

import android.content.Context
import android.content.SharedPreferences

/** The keyboard's settings, stored in the default preferences file of the app. */
class Preferences(private val shared: SharedPreferences) {
    companion object {
        private var instance: Preferences? = null

        fun initDefault(context: Context): Preferences =
            Preferences(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)).also { instance = it }

        fun default(): Preferences = instance ?: throw IllegalStateException("Preferences.initDefault(context) has not been called")
    }
}
