package language

object LanguageFlags {
    /** The flag of each language of raw/languages, in the file's order. */
    val flags get() = e9.FlagIcons.flagResIds
}
