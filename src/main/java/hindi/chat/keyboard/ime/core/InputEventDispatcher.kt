package hindi.chat.keyboard.ime.core

import android.os.Handler
import android.os.Looper

/**
 * Passes key events to the receiver and remembers which keys are held and the last down and up
 * events. A held key whose code is repeatable sends repeat events until it is released.
 */
class InputEventDispatcher private constructor(private val repeatableKeyCodes: IntArray) {
    companion object {
        private const val REPEAT_START_DELAY = 400L
        private const val REPEAT_INTERVAL = 50L

        fun new(repeatableKeyCodes: IntArray = intArrayOf()) = InputEventDispatcher(repeatableKeyCodes)
    }

    var keyEventReceiver: InputKeyEventReceiver? = null
    var lastKeyEventDown: InputKeyEvent? = null
        private set
    var lastKeyEventUp: InputKeyEvent? = null
        private set
    private val pressed = mutableSetOf<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private var repeater: Runnable? = null

    /** True while a key event is being handled (the editor tells typed text from other text by it). */
    var isDispatching = false
        private set

    fun isPressed(code: Int): Boolean = code in pressed

    /** The receiver sees each event before it becomes the last one, so it can compare with the previous. */
    fun send(ev: InputKeyEvent) {
        val receiver = keyEventReceiver ?: return
        isDispatching = true
        try {
            dispatch(ev, receiver)
        } finally {
            isDispatching = false
        }
    }

    private fun dispatch(ev: InputKeyEvent, receiver: InputKeyEventReceiver) {
        when (ev.action) {
            InputKeyEvent.Action.DOWN -> {
                pressed.add(ev.data.code)
                receiver.onInputKeyDown(ev)
                lastKeyEventDown = ev
                if (ev.data.code in repeatableKeyCodes) startRepeat(ev)
            }
            InputKeyEvent.Action.UP -> {
                stopRepeat()
                pressed.remove(ev.data.code)
                receiver.onInputKeyUp(ev)
                lastKeyEventUp = ev
            }
            InputKeyEvent.Action.DOWN_UP -> {
                receiver.onInputKeyDown(ev)
                lastKeyEventDown = ev
                receiver.onInputKeyUp(ev)
                lastKeyEventUp = ev
            }
            InputKeyEvent.Action.REPEAT -> receiver.onInputKeyRepeat(ev)
            InputKeyEvent.Action.CANCEL -> {
                stopRepeat()
                pressed.remove(ev.data.code)
                receiver.onInputKeyCancel(ev)
            }
        }
    }

    fun close() {
        stopRepeat()
        pressed.clear()
        keyEventReceiver = null
    }

    private fun startRepeat(down: InputKeyEvent) {
        stopRepeat()
        val r = object : Runnable {
            override fun run() {
                send(InputKeyEvent.repeat(down.data))
                handler.postDelayed(this, REPEAT_INTERVAL)
            }
        }
        repeater = r
        handler.postDelayed(r, REPEAT_START_DELAY)
    }

    private fun stopRepeat() {
        repeater?.let { handler.removeCallbacks(it) }
        repeater = null
    }
}
