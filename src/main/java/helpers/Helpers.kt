package helpers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import d9.AdDisplay

/** The store of utils (speech and screen state) under the name the dictation screen imports. */
typealias SessionStore = utils.SessionStore

/** The dictation screen's settings (its language position). */
fun prefs(context: Context): SharedPreferences = context.getSharedPreferences("SpeakToText", Context.MODE_PRIVATE)

/**
 * The flag picture of a language name of raw/languages (its "flag" field names a drawable); null
 * for an unknown name.
 */
fun getFlagId(context: Context, name: String?): Int? {
    val languages = i9.LanguageLoader(context).loadLanguages()
    val flag = languages.firstOrNull { it.name == name }?.flag ?: return null
    return context.resources.getIdentifier(flag, "drawable", context.packageName).takeIf { it != 0 }
}

/** The interstitial if one is ready, then [action]. */
fun proceed(activity: Activity, action: () -> Unit) = AdDisplay.showAdThen(activity, action)

/** The interstitial if one is ready, then [action]. */
fun runAction(activity: Activity, action: () -> Unit) = AdDisplay.showAdThen(activity, action)

/** How many screens were opened since the last interstitial; leaving a screen starts it over. */
var actionCount = 0
    private set

fun setActionCount(count: Int) {
    actionCount = count
}
