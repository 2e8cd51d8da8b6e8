/*
 * Keeps one pending or finished keyboard per mode and subtype so that each layout is computed once
 * and shared; every method locks the same instance.
 */
package hindi.chat.keyboard.ime.text.keyboard

import hindi.chat.keyboard.ime.core.Subtype
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** The computed keyboards, one per mode and subtype. */
class TextKeyboardCache {
    private val cache = mutableMapOf<Pair<KeyboardMode, Subtype>, Deferred<TextKeyboard>>()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Synchronized
    operator fun set(mode: KeyboardMode, subtype: Subtype, keyboard: Deferred<TextKeyboard>) {
        cache[mode to subtype] = keyboard
    }

    /**
     * Only the first caller's block runs, on the Default dispatcher; later callers get that same
     * Deferred, even after it has failed, until a clear removes it.
     */
    @Synchronized
    fun getOrElseAsync(mode: KeyboardMode, subtype: Subtype, block: suspend () -> TextKeyboard): Deferred<TextKeyboard> =
        cache.getOrPut(mode to subtype) { scope.async { block() } }

    @Synchronized
    fun clear() = cache.clear()

    @Synchronized
    fun clear(mode: KeyboardMode) {
        cache.keys.removeAll { it.first == mode }
    }
}
