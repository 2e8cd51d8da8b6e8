package hindi.chat.keyboard.ime.core

import android.os.SystemClock
import hindi.chat.keyboard.ime.keyboard.KeyData

/** A press or release of a key, stamped with the uptime it happened at. */
data class InputKeyEvent(
    val eventTime: Long,
    val action: Action,
    val data: KeyData,
    val count: Int,
) {
    companion object {
        fun down(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.DOWN, data, 1)
        fun up(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.UP, data, 1)
        fun downUp(data: KeyData, count: Int = 1) = InputKeyEvent(SystemClock.uptimeMillis(), Action.DOWN_UP, data, count)
        fun repeat(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.REPEAT, data, 1)
        fun cancel(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.CANCEL, data, 1)
    }

    /** True when [other] is the same key, no more than [maxTimeDiff] ms earlier (a double press). */
    fun isConsecutiveEventOf(other: InputKeyEvent?, maxTimeDiff: Long): Boolean =
        other != null && other.data.code == data.code && eventTime - other.eventTime <= maxTimeDiff

    enum class Action { DOWN, UP, DOWN_UP, REPEAT, CANCEL }
}

/** Receives the key events of an [InputEventDispatcher]. */
interface InputKeyEventReceiver {
    fun onInputKeyDown(ev: InputKeyEvent)
    fun onInputKeyUp(ev: InputKeyEvent)
    fun onInputKeyRepeat(ev: InputKeyEvent)
    fun onInputKeyCancel(ev: InputKeyEvent)
}
