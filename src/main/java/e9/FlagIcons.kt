package e9

import com.Lantavel.englishkeyboard.preferences.Constants

/** The flag of each language of raw/languages, in the file's order: the com.Lantavel flags array. */
object FlagIcons {
    @JvmField
    val flagResIds: IntArray = Constants.flags
}
