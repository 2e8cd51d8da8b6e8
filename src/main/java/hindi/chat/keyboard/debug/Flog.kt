package hindi.chat.keyboard.debug

import android.util.Log

/** The keyboard's log. Levels: 1 error, 2 warning, 4 info; only errors and warnings are written. */
object Flog {
    private const val TAG = "Flog"

    fun checkShouldFlog(topic: UInt, level: UInt): Boolean = level <= 2u

    fun log(level: UInt, msg: String) {
        Log.println(if (level == 1u) Log.ERROR else if (level == 2u) Log.WARN else Log.INFO, TAG, msg)
    }
}
