/*
 * Keeps one AssetManager per process: init stores one built on the application context, and
 * default returns it or throws until init has run.
 */
package hindi.chat.keyboard.res

import android.content.Context

/** Reads the keyboard's asset files (layouts and word lists). */
class AssetManager private constructor(private val context: Context) {
    companion object {
        private var instance: AssetManager? = null

        fun init(context: Context) {
            instance = AssetManager(context.applicationContext)
        }

        fun default(): AssetManager = instance ?: throw IllegalStateException("AssetManager.init(context) has not been called")
    }

    /**
     * A missing file or read error comes back as a failed Result instead of being thrown.
     */
    fun loadTextAsset(ref: FlorisRef): Result<String> = runCatching {
        context.assets.open(ref.relativePath).bufferedReader().use { it.readText() }
    }
}
