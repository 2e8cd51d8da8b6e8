package b9

import android.content.Context
import utils.AppUtils

/**
 * The positions (in raw/languages) of the speak & translate screen's two languages, kept in the
 * version's prefs file. Until one is chosen: English on the left, Spanish on the right.
 */
object LanguagePrefs {
    private const val LEFT = "speakTranslateLeft"
    private const val RIGHT = "speakTranslateRight"

    @JvmStatic
    fun getLeftPosition(context: Context) = AppUtils.getPrefs(context).getInt(LEFT, 15)

    @JvmStatic
    fun setLeftPosition(context: Context, position: Int) = AppUtils.getPrefs(context).edit().putInt(LEFT, position).apply()

    @JvmStatic
    fun getRightPosition(context: Context) = AppUtils.getPrefs(context).getInt(RIGHT, 51)

    @JvmStatic
    fun setRightPosition(context: Context, position: Int) = AppUtils.getPrefs(context).edit().putInt(RIGHT, position).apply()
}
