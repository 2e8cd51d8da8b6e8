/*
 * Runs the keyboard as an input method service. onCreate registers the running instance, loads
 * preferences and assets, and builds the shared managers. onCreateInputView inflates the keyboard
 * binding, and each later framework callback is passed on to every listener added through
 * addEventListener. onDestroy clears the static instance, the binding and the listener list, so
 * getInstance throws before onCreate and after onDestroy. Subtype changes update both
 * activeSubtype and Subtype.DEFAULT.
 */
package hindi.chat.keyboard.ime.core

import android.content.ClipboardManager
import android.content.Context
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import hindi.chat.keyboard.R
import hindi.chat.keyboard.databinding.FlorisboardBinding
import hindi.chat.keyboard.ime.clip.FlorisClipboardManager
import hindi.chat.keyboard.ime.keyboard.ImeOptions
import hindi.chat.keyboard.ime.keyboard.InputAttributes
import hindi.chat.keyboard.ime.keyboard.KeyboardState
import hindi.chat.keyboard.ime.keyboard.updateKeyboardState
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.res.AssetManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The input method service. It builds the keyboard window and passes its life cycle to the
 * listeners (the text input manager), which do the typing.
 */
class FlorisBoard : InputMethodService(), ClipboardManager.OnPrimaryClipChangedListener {
    /**
     * Holds the one running service, set in onCreate and cleared in onDestroy.
     */
    companion object {
        private var instance: FlorisBoard? = null

        fun getInstance(): FlorisBoard = instance ?: throw IllegalStateException("FlorisBoard is not running")

        fun getInstanceOrNull(): FlorisBoard? = instance
    }

    interface EventListener {
        fun onCreate() {}
        fun onInitializeInputUi(uiBinding: FlorisboardBinding) {}
        fun onDestroy() {}
        fun onStartInputView(instance: EditorInstance, restarting: Boolean) {}
        fun onWindowShown() {}
        fun onSubtypeChanged(newSubtype: Subtype, doRefreshLayouts: Boolean) {}
        fun onUpdateSelection() {}
        fun onPrimaryClipChanged() {}
    }

    /**
     * A copy-on-write list lets a listener be added or removed while the list is being iterated in
     * a callback.
     */
    private val eventListeners = CopyOnWriteArrayList<EventListener>()
    lateinit var themeContext: Context
        private set
    var uiBinding: FlorisboardBinding? = null
        private set
    val activeState = KeyboardState()
    /**
     * Set in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var activeEditorInstance: EditorInstance
        private set
    lateinit var activeSubtype: Subtype
    lateinit var subtypeManager: SubtypeManager
        private set
    var florisClipboardManager: FlorisClipboardManager? = null
        private set
    lateinit var inputFeedbackManager: InputFeedbackManager
        private set
    val imeManager: InputMethodManager?
        get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    fun addEventListener(listener: EventListener): Boolean = eventListeners.add(listener)

    override fun onCreate() {
        super.onCreate()
        // Set first, so code run by the steps below can reach the service through getInstance.
        instance = this
        themeContext = ContextThemeWrapper(this, R.style.Theme_SpeechToTextConverterNazmain)
        // Preferences come before the managers built after them, as Preferences.default() throws
        // until initDefault has run.
        Preferences.initDefault(this)
        AssetManager.init(this)
        activeEditorInstance = EditorInstance(this)
        subtypeManager = SubtypeManager()
        // first() throws NoSuchElementException if the subtype manager lists none.
        activeSubtype = subtypeManager.subtypes.first()
        Subtype.DEFAULT = activeSubtype
        // Registers this service for system clip changes; onDestroy removes it again.
        florisClipboardManager = FlorisClipboardManager(this).also { it.system.addPrimaryClipChangedListener(this) }
        inputFeedbackManager = InputFeedbackManager(this)
        TextInputManager.getInstance()
        eventListeners.forEach { it.onCreate() }
    }

    override fun onCreateInputView(): View {
        // Inflating from themeContext gives the keyboard views the app's theme.
        val binding = FlorisboardBinding.inflate(LayoutInflater.from(themeContext))
        uiBinding = binding
        binding.text.openTranslationPanel.setOnClickListener { showTranslationPanel() }
        eventListeners.forEach { it.onInitializeInputUi(binding) }
        return binding.root
    }

    /**
     * Runs for each new editor even when the keyboard view is not shown; onStartInputView
     * refreshes the same state.
     */
    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        activeState.inputAttributes = InputAttributes(attribute)
        activeState.imeOptions = ImeOptions(attribute)
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        activeState.inputAttributes = InputAttributes(info)
        activeState.imeOptions = ImeOptions(info)
        // Every listener gets the same EditorInstance, which reads the current connection itself.
        eventListeners.forEach { it.onStartInputView(activeEditorInstance, restarting) }
    }

    override fun onWindowShown() {
        super.onWindowShown()
        eventListeners.forEach { it.onWindowShown() }
    }

    override fun onUpdateSelection(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int, candidatesStart: Int, candidatesEnd: Int) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        eventListeners.forEach { it.onUpdateSelection() }
    }

    override fun onPrimaryClipChanged() {
        eventListeners.forEach { it.onPrimaryClipChanged() }
    }

    override fun onDestroy() {
        // Listeners are told first, while the binding and the instance still exist; super runs
        // last.
        eventListeners.forEach { it.onDestroy() }
        eventListeners.clear()
        florisClipboardManager?.system?.removePrimaryClipChangedListener(this)
        uiBinding = null
        instance = null
        super.onDestroy()
    }

    /** Opens the translation panel in place of the smartbar; typed keys then go into its field. */
    fun showTranslationPanel() {
        // Does nothing before the view is inflated.
        val text = uiBinding?.text ?: return
        // With this flag on, commitText puts text from key events into the panel's field.
        TextInputManager.getInstance().isCustomEditTextMode = true
        text.smartbar.root.visibility = View.GONE
        text.translationContainer.root.visibility = View.VISIBLE
        text.translationContainer.translationET.requestFocus()
    }

    fun dispatchCurrentStateToInputUi() {
        uiBinding?.text?.mainKeyboardView?.sync()
        uiBinding?.text?.smartbar?.root?.updateKeyboardState(activeState)
    }

    /** Moves to the next keyboard language; the text manager reads it from Subtype.DEFAULT too. */
    fun switchToNextSubtype() {
        // A null next subtype leaves everything unchanged, and no listener is told.
        val next = subtypeManager.switchToNextSubtype() ?: return
        activeSubtype = next
        Subtype.DEFAULT = next
        // false is passed as doRefreshLayouts.
        eventListeners.forEach { it.onSubtypeChanged(next, false) }
    }

    fun shouldShowLanguageSwitch(): Boolean = subtypeManager.subtypes.size > 1

    @Suppress("DEPRECATION")
    fun switchToNextKeyboard() {
        // From API 28 the service can switch itself; older versions go through InputMethodManager
        // with the window token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            switchToNextInputMethod(false)
        } else {
            imeManager?.switchToNextInputMethod(window?.window?.attributes?.token, false)
        }
    }

    /** Only the text pane exists (no clipboard or media pane), so there is nothing to switch to. */
    fun setActiveInput(@IdRes id: Int, forceSwitchToCharacters: Boolean = false) {}

    /** No layout has the one-handed keys, so the keyboard keeps its full width. */
    fun toggleOneHandedMode(isRight: Boolean) {}

    /**
     * Each begin needs a matching endInternalBatchEdit, or the editor keeps holding back its
     * updates.
     */
    fun beginInternalBatchEdit() {
        currentInputConnection?.beginBatchEdit()
    }

    fun endInternalBatchEdit() {
        currentInputConnection?.endBatchEdit()
    }
}
