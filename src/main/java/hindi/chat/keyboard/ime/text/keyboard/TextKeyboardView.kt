/*
 * Draws a TextKeyboard as nested LinearLayouts of TextViews and turns touches into key events.
 * setComputedKeyboard builds one view per key, tagged with its TextKey, and sync later walks those
 * views to refresh labels and visibility. A press computes the key once, and that same key is sent
 * on up or cancel.
 */
package hindi.chat.keyboard.ime.text.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import hindi.chat.keyboard.ime.core.FlorisBoard
import hindi.chat.keyboard.ime.core.InputKeyEvent
import hindi.chat.keyboard.ime.keyboard.ComputingEvaluator
import hindi.chat.keyboard.ime.keyboard.KeyData
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.ime.text.key.KeyType

/**
 * Shows a keyboard as rows of plain labelled rectangles. Pressing a key sends a down event and
 * lifting it an up event to the text manager's dispatcher, with the key as computed at the press
 * (a letter is upper case while caps is on; a currency slot gives its sign).
 */
class TextKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var iconSet: TextKeyboardIconSet? = null
    /**
     * With no evaluator every key is shown, enabled and sent unchanged, since computeKey and the
     * checks below fall back to the raw key.
     */
    var computingEvaluator: ComputingEvaluator? = null
    private var keyboard: TextKeyboard? = null
    private val keyHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, resources.displayMetrics).toInt()

    init {
        orientation = VERTICAL
    }

    fun setComputedKeyboard(keyboard: TextKeyboard) {
        this.keyboard = keyboard
        removeAllViews()
        for (row in keyboard.rows) {
            val rowView = LinearLayout(context)
            for (key in row) {
                // Width 0 with the key width as weight splits the row by width: keys of 1, 1 and 2
                // get a quarter, a quarter and a half.
                rowView.addView(createKeyView(key), LayoutParams(0, keyHeight, key.width))
            }
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        sync()
    }

    /** Updates labels and visibility to the current state. */
    fun sync() {
        // Relies on the layout built by setComputedKeyboard, where every child is a row
        // LinearLayout of TextViews tagged with a TextKey; any other child fails the casts.
        for (r in 0 until childCount) {
            val rowView = getChildAt(r) as LinearLayout
            for (k in 0 until rowView.childCount) {
                val keyView = rowView.getChildAt(k) as TextView
                val key = keyView.tag as TextKey
                keyView.visibility = if (computingEvaluator?.evaluateVisible(key.data) == false) GONE else VISIBLE
                // The icon set's word wins; other keys show their computed text, so letters follow
                // caps and slot keys show their slot data.
                keyView.text = iconSet?.labelFor(key.data) ?: computeKey(key.data).asString(true)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createKeyView(key: TextKey): TextView {
        val view = TextView(context)
        view.tag = key
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.BLACK)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        view.maxLines = 1
        view.background = GradientDrawable().apply {
            setColor(if (key.data.type == KeyType.CHARACTER || key.data.type == KeyType.NUMERIC) Color.WHITE else Color.LTGRAY)
            setStroke(2, Color.GRAY)
        }
        // Holds the key sent on down so that up and cancel send that same key even if caps changed
        // meanwhile; null means no press is in progress.
        var pressed: KeyData? = null
        view.setOnTouchListener { v, event ->
            val dispatcher = TextInputManager.getInstance().inputEventDispatcher
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false for a disabled key means this view gets none of the
                    // gesture's later events, so no up or cancel is sent.
                    if (computingEvaluator?.evaluateEnabled(key.data) == false) return@setOnTouchListener false
                    val data = computeKey(key.data)
                    pressed = data
                    v.isPressed = true
                    FlorisBoard.getInstanceOrNull()?.inputFeedbackManager?.keyPress()
                    dispatcher.send(InputKeyEvent.down(data))
                }
                MotionEvent.ACTION_UP -> pressed?.let {
                    pressed = null
                    v.isPressed = false
                    dispatcher.send(InputKeyEvent.up(it))
                    FlorisBoard.getInstanceOrNull()?.dispatchCurrentStateToInputUi()
                }
                MotionEvent.ACTION_CANCEL -> pressed?.let {
                    pressed = null
                    v.isPressed = false
                    dispatcher.send(InputKeyEvent.cancel(it))
                }
            }
            true
        }
        return view
    }

    private fun computeKey(data: KeyData): KeyData {
        val evaluator = computingEvaluator ?: return data
        // A slot key is replaced by the evaluator's slot data, or kept as it is when there is
        // none.
        val slot = if (evaluator.isSlot(data)) evaluator.getSlotData(data) ?: data else data
        if (slot.type != KeyType.CHARACTER || !evaluator.evaluateCaps(slot)) return slot
        val upper = slot.asString(false).uppercase(evaluator.getActiveSubtype().locale.base)
        // The upper-case text must be one code point: "a" becomes a key "A" with code 65, but "ß"
        // uppercases to "SS" and so stays unchanged.
        return if (upper.codePointCount(0, upper.length) == 1) TextKeyData(slot.type, upper.codePointAt(0), upper) else slot
    }
}
