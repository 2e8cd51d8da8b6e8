package app.speech.core.utils

object FlagResources {
    /** The flag of each language of raw/languages, in the file's order. */
    @JvmField
    val flagIds: IntArray = e9.FlagIcons.flagResIds
}
