package hindi.chat.keyboard.res

/** A file of the keyboard's assets, for example `ime/text/symbols-with-space.json`. */
data class FlorisRef(val relativePath: String) {
    companion object {
        fun assets(path: String) = FlorisRef(path)
    }
}
