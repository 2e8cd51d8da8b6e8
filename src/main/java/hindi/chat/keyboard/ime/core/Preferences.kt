/*
 * Reads the keyboard settings from one SharedPreferences file, grouped by area into inner classes.
 * initDefault must run once before default() is used. Each getter reads the file on every access,
 * so changes take effect without reloading.
 */
package hindi.chat.keyboard.ime.core

import android.content.Context
import android.content.SharedPreferences
import hindi.chat.keyboard.ime.text.key.UtilityKeyAction

/** The keyboard's settings, stored in the default preferences file of the app. */
class Preferences(private val shared: SharedPreferences) {
    companion object {
        private var instance: Preferences? = null

        /**
         * Each call builds a new instance and replaces the stored one.
         */
        fun initDefault(context: Context): Preferences =
            Preferences(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)).also { instance = it }

        /**
         * Throws until initDefault has run; FlorisBoard.onCreate calls it.
         */
        fun default(): Preferences = instance ?: throw IllegalStateException("Preferences.initDefault(context) has not been called")
    }

    val advanced = Advanced()
    val clipboard = Clipboard()
    val correction = Correction()
    val devtools = Devtools()
    val keyboard = Keyboard()
    val suggestion = Suggestion()

    inner class Advanced {
        val forcePrivateMode get() = shared.getBoolean("advanced__force_private_mode", false)
    }

    inner class Clipboard {
        /** There is no clipboard history pane, so this stays off. */
        val enableHistory get() = shared.getBoolean("clipboard__enable_history", false)
    }

    inner class Correction {
        /**
         * Defaults apply only while a key is unset, e.g. auto-capitalization on and auto-space
         * off.
         */
        val autoCapitalization get() = shared.getBoolean("correction__auto_capitalization", true)
        val autoSpace get() = shared.getBoolean("correction__auto_space_punctuation", false)
        val doubleSpacePeriod get() = shared.getBoolean("correction__double_space_period", true)
        val rememberCapsLockState get() = shared.getBoolean("correction__remember_caps_lock_state", false)
    }

    inner class Devtools {
        val overrideWordSuggestionsMinHeapRestriction get() = shared.getBoolean("devtools__override_word_suggestions_min_heap_restriction", false)
    }

    inner class Keyboard {
        /** Milliseconds within which a second press counts as a double press (shift, space). */
        val longPressDelay: Long get() = shared.getInt("keyboard__long_press_delay", 300).toLong()
        val numberRow get() = shared.getBoolean("keyboard__number_row", false)
        val spaceBarSwitchesToCharacters get() = shared.getBoolean("keyboard__space_bar_switches_to_characters", true)
        val utilityKeyEnabled get() = shared.getBoolean("keyboard__utility_key_enabled", true)
        /**
         * valueOf throws IllegalArgumentException if the stored text is not the name of an action
         * constant.
         */
        val utilityKeyAction: UtilityKeyAction
            get() = UtilityKeyAction.valueOf(shared.getString("keyboard__utility_key_action", null) ?: UtilityKeyAction.SWITCH_LANGUAGE.name)

        /** Translate-on-space: "on" or "off" (key -3215 switches it). */
        var transletration: String
            get() = shared.getString("keyboard__transletration", null) ?: "off"
            set(value) = shared.edit().putString("keyboard__transletration", value).apply()

        /** Whether speech typed by voice is translated before it is committed. */
        val translation get() = shared.getBoolean("keyboard__translation", false)
    }

    inner class Suggestion {
        val enabled get() = shared.getBoolean("suggestion__enabled", false)
    }
}
