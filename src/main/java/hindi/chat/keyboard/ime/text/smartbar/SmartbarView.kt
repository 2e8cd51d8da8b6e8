/*
 * Binds the smartbar layout once inflation finishes and is driven from outside: sync wires the
 * buttons and the cursor row, showQuickActions switches the main area, and words arrive through
 * setCandidateSuggestionWords. These three do nothing until the binding exists.
 */
package hindi.chat.keyboard.ime.text.smartbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import hindi.chat.keyboard.databinding.SmartbarBinding
import hindi.chat.keyboard.ime.clip.provider.ClipboardItem
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.ime.text.keyboard.KeyboardMode

/**
 * The bar above the keys: the quick actions (or the suggested words) and a row of editing keys
 * (arrows, selection, clipboard).
 */
class SmartbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    interface EventListener {
        fun onSmartbarBackButtonPressed()
        fun onSmartbarCandidatePressed(word: String)
        fun onSmartbarClipboardCandidatePressed(clipboardItem: ClipboardItem)
        fun onSmartbarPrivateModeButtonClicked()
        fun onSmartbarQuickActionPressed(quickActionId: Int)
    }

    var eventListener: EventListener? = null
    private var binding: SmartbarBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SmartbarBinding.bind(this)
    }

    fun sync() {
        val b = binding ?: return
        for (button in listOf(
            b.quickActionVoice, b.quickActionSpeechText, b.quickActionMicRecognition, b.quickActionTranslation,
            b.quickActionKeyboardDictionary, b.quickActionDictionary, b.quickActionThemes,
        )) {
            // Each quick action reports its own view id as the quick action id.
            button.setOnClickListener { eventListener?.onSmartbarQuickActionPressed(button.id) }
        }
        b.candidates.onCandidateClick = { eventListener?.onSmartbarCandidatePressed(it) }
        val manager = TextInputManager.getInstance()
        // The icon set and evaluator are set before the first build, so the first sync inside
        // setComputedKeyboard already uses them.
        b.clipboardCursorRow.iconSet = manager.textKeyboardIconSet
        b.clipboardCursorRow.computingEvaluator = manager.evaluator
        // The cursor row is built only once, from clipboard_cursor_row.json loaded on the calling
        // thread; later calls only refresh its labels.
        if (b.clipboardCursorRow.childCount == 0) {
            b.clipboardCursorRow.setComputedKeyboard(
                manager.layoutManager.loadKeyboard("ime/text/clipboard_cursor_row.json", KeyboardMode.CHARACTERS)
            )
        } else {
            b.clipboardCursorRow.sync()
        }
    }

    fun showQuickActions(visible: Boolean) {
        val b = binding ?: return
        // The child is picked by index, so the switch works whatever order the two views have in
        // mainArea.
        b.mainArea.displayedChild = b.mainArea.indexOfChild(if (visible) b.quickActions else b.candidates)
    }

    fun setCandidateSuggestionWords(time: Long, words: List<String>?) {
        // time is not used, and null words clear the row just as an empty list does.
        binding?.candidates?.updateCandidates(words.orEmpty())
    }

    /** The suggested words are shown as given, so a caps change leaves them as they are. */
    fun updateCandidateSuggestionCapsState() {}

    /** No clipboard suggestion is shown, so a new clip changes nothing here. */
    fun onPrimaryClipChanged() {}
}
