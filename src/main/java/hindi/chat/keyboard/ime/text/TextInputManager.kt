/*
 * Turns key events from the keyboard into edits in the target app, and keeps the keyboard's modes
 * and caps state and its on-screen extras in step with the editor. FlorisBoard drives it through
 * its listener callbacks. onCreate must run first, because it sets the lateinit layoutManager and
 * textKeyboardIconSet and links the InputEventDispatcher back to this object. onInitializeInputUi
 * then binds the views. onStartInputView picks a mode for each new field. Key presses come back
 * through onInputKeyDown, onInputKeyUp, onInputKeyRepeat and onInputKeyCancel, which change
 * florisboard.activeState and push it to the UI with dispatchCurrentStateToInputUi. The evaluator
 * reads that same shared state whenever the keyboard view draws keys. Computed layouts live in a
 * cache keyed by mode and subtype, and setActiveKeyboard fills it on an IO coroutine.
 */
package hindi.chat.keyboard.ime.text

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.Toast

import hindi.chat.keyboard.R
import hindi.chat.keyboard.common.FlorisLocale
import hindi.chat.keyboard.databinding.FlorisboardBinding
import hindi.chat.keyboard.debug.Flog
import hindi.chat.keyboard.helper.CoroutineHelper
import hindi.chat.keyboard.helper.getBanglaSubtype
import hindi.chat.keyboard.helper.isInternetAvailable
import hindi.chat.keyboard.helper.showBanner
import hindi.chat.keyboard.helper.showToast
import hindi.chat.keyboard.helper.swapLang
import hindi.chat.keyboard.ime.clip.provider.ClipboardItem
import hindi.chat.keyboard.ime.core.EditorInstance
import hindi.chat.keyboard.ime.core.FlorisBoard
import hindi.chat.keyboard.ime.core.InputEventDispatcher
import hindi.chat.keyboard.ime.core.InputKeyEvent
import hindi.chat.keyboard.ime.core.InputKeyEventReceiver
import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.ime.core.Subtype
import hindi.chat.keyboard.ime.core.SubtypeLayoutMap
import hindi.chat.keyboard.ime.core.TextProcessor
import hindi.chat.keyboard.ime.keyboard.ComputingEvaluator
import hindi.chat.keyboard.ime.keyboard.ImeOptions
import hindi.chat.keyboard.ime.keyboard.InputAttributes
import hindi.chat.keyboard.ime.keyboard.KeyData
import hindi.chat.keyboard.ime.keyboard.Keyboard
import hindi.chat.keyboard.ime.keyboard.KeyboardState
import hindi.chat.keyboard.ime.keyboard.updateKeyboardState
import hindi.chat.keyboard.ime.text.gestures.SwipeAction
import hindi.chat.keyboard.ime.text.key.CurrencySet
import hindi.chat.keyboard.ime.text.key.KeyType
import hindi.chat.keyboard.ime.text.key.KeyVariation
import hindi.chat.keyboard.ime.text.key.UtilityKeyAction
import hindi.chat.keyboard.ime.text.keyboard.KeyboardMode
import hindi.chat.keyboard.ime.text.keyboard.TextKeyData
import hindi.chat.keyboard.ime.text.keyboard.TextKeyboardCache
import hindi.chat.keyboard.ime.text.keyboard.TextKeyboardIconSet
import hindi.chat.keyboard.ime.text.keyboard.TextKeyboardView
import hindi.chat.keyboard.ime.text.layout.LayoutManager
import hindi.chat.keyboard.ime.text.smartbar.SmartbarView
import hindi.chat.keyboard.ime.theme.Theme
import hindi.chat.keyboard.mic.SpeechRecognition
import hindi.chat.keyboard.mvvm.repository.LanguageRepository
import hindi.chat.keyboard.mvvm.repository.Translation
import hindi.chat.keyboard.remoteFiles.RemoteClient
import hindi.chat.keyboard.res.AssetManager
import hindi.chat.keyboard.res.FlorisRef
import hindi.chat.keyboard.util.setScreenNames
import hindi.chat.keyboard.util.setSvgColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.koin.core.component.KoinComponent

/**
 * A process-wide singleton, obtained only through getInstance. Its coroutines run in a MainScope
 * that onDestroy cancels, so any layout loads still pending at teardown are dropped.
 */
class TextInputManager private constructor() : CoroutineScope by MainScope(), InputKeyEventReceiver,
    FlorisBoard.EventListener, SmartbarView.EventListener, KoinComponent {
    /**
     * Captured once, when the object is built, and may be null. The speech and mic code reaches
     * FlorisBoard through this field with safe calls, while other code uses the florisboard
     * getter, which resolves the instance on each access.
     */
    internal val florisBoard: FlorisBoard? = FlorisBoard.getInstanceOrNull()
    var speechRecognition: SpeechRecognition? = null
    lateinit var layoutManager: LayoutManager
        private set
    /**
     * Holds the deferred layout computation for each pair of KeyboardMode and Subtype. onCreate
     * fills it, setActiveKeyboard reads it or adds to it, and it is emptied when the number row
     * setting changes (CHARACTERS entries only), on a subtype refresh, and in onDestroy.
     */
    private val keyboards = TextKeyboardCache()
    /**
     * The caps value that shift release applies. handleShiftDown sets it and handleShiftUp copies
     * it into activeState.caps.
     */
    private var newCapsState = false
    lateinit var textKeyboardIconSet: TextKeyboardIconSet
        private set
    internal var smartbarView: SmartbarView? = null
    private var textInputKeyboardView: TextKeyboardView? = null
    private var newTheme: Theme? = null

    val florisboard: FlorisBoard
        get() = FlorisBoard.getInstance()

    private val prefs: Preferences
        get() = Preferences.default()

    /**
     * The dispatcher emits repeat events while one of these codes is held, and onInputKeyRepeat
     * replays each repeat through onInputKeyUp. Codes -20..-23 are the plain arrows handled by
     * handleArrow, and -5 is the delete key handled in onInputKeyUp.
     */
    val inputEventDispatcher = InputEventDispatcher.new(
        repeatableKeyCodes = intArrayOf(-23, -20, -21, -22, -5, -8)
    )

    init {
        // Registered during construction, so FlorisBoard's lifecycle callbacks, starting with
        // onCreate, reach this instance. Property initializers and init blocks run in the order
        // they are written, so this happens before the symbol asset is loaded.
        florisboard.addEventListener(this)
    }

    /**
     * Parses a JSON array of strings into a list. getOrThrow makes construction fail with the load
     * error if the asset cannot be read.
     */
    val symbolsWithSpaceAfter: List<String> = AssetManager.default()
        .loadTextAsset(FlorisRef.assets("ime/text/symbols-with-space.json")).getOrThrow().let {
            val array = JSONArray(it)
            (0 until array.length()).map { i -> array.getString(i) }
        }

    init {
        // initializeSpeechRecognition uses florisBoard?.themeContext!!, so a FlorisBoard instance
        // must already exist when getInstance first builds this object.
        initializeSpeechRecognition()
    }

    /**
     * Handed to the main keyboard view in onInitializeInputUi. Each method reads activeState or
     * prefs at the moment it is called, so a state change shows up the next time the view
     * evaluates its keys.
     */
    val evaluator: ComputingEvaluator = object : ComputingEvaluator {
        override fun evaluateCaps(): Boolean {
            return activeState.caps || activeState.capsLock
        }

        override fun evaluateCaps(data: KeyData): Boolean {
            // evaluateCaps() has to be true before the key code is checked at all.
            return evaluateCaps() && (data.code >= 32 || data.code >= 0)
        }

        override fun evaluateCharHalfWidth(): Boolean {
            return activeState.isCharHalfWidth
        }

        override fun evaluateKanaKata(): Boolean {
            return activeState.isKanaKata
        }

        override fun evaluateKanaSmall(): Boolean {
            return activeState.isKanaSmall
        }

        override fun evaluateEnabled(data: KeyData): Boolean {
            return when (data.code) {
                // clipboard copy / cut
                -130, -131 -> activeState.isSelectionMode && activeState.isRichInputEditor
                // clipboard paste
                -132 -> florisboard.florisClipboardManager?.canBePasted(
                    florisboard.florisClipboardManager?.primaryClip
                ) == true
                // clipboard select all
                -135 -> activeState.isRichInputEditor
                // clipboard view
                -214 -> prefs.clipboard.enableHistory
                else -> true
            }
        }

        override fun evaluateVisible(data: KeyData): Boolean {
            // Codes -212/-213 and -210 share the utility key slot. For each action, one group is
            // visible and the other is hidden. For example, SWITCH_TO_EMOJIS shows -212/-213 and
            // hides -210, while the dynamic action decides with shouldShowLanguageSwitch. When the
            // utility key is disabled, both groups are hidden.
            return when (data.code) {
                -214 -> prefs.clipboard.enableHistory
                -212, -213 -> {
                    // A utility key turned off in prefs is treated the same as the DISABLED
                    // action, whatever action is stored.
                    val action = if (prefs.keyboard.utilityKeyEnabled) {
                        prefs.keyboard.utilityKeyAction
                    } else {
                        UtilityKeyAction.DISABLED
                    }
                    when (action) {
                        UtilityKeyAction.DISABLED,
                        UtilityKeyAction.SWITCH_LANGUAGE,
                        UtilityKeyAction.SWITCH_KEYBOARD_APP -> false
                        UtilityKeyAction.SWITCH_TO_EMOJIS -> true
                        UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS -> !florisboard.shouldShowLanguageSwitch()
                    }
                }
                -210 -> {
                    val action = if (prefs.keyboard.utilityKeyEnabled) {
                        prefs.keyboard.utilityKeyAction
                    } else {
                        UtilityKeyAction.DISABLED
                    }
                    when (action) {
                        UtilityKeyAction.DISABLED,
                        UtilityKeyAction.SWITCH_TO_EMOJIS -> false
                        UtilityKeyAction.SWITCH_LANGUAGE,
                        UtilityKeyAction.SWITCH_KEYBOARD_APP -> true
                        UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS -> florisboard.shouldShowLanguageSwitch()
                    }
                }
                else -> true
            }
        }

        override fun getActiveSubtype(): Subtype {
            return florisboard.activeSubtype
        }

        override fun getKeyVariation(): KeyVariation {
            return activeState.keyVariation
        }

        override fun getKeyboard(): Keyboard {
            throw NotImplementedError()
        }

        override fun isSlot(data: KeyData): Boolean {
            // Currency slot codes are resolved at draw time against the currency set of the active
            // subtype, so the symbol a slot shows follows subtype changes without recomputing the
            // layout.
            return CurrencySet.isCurrencySlot(data.code)
        }

        override fun getSlotData(data: KeyData): KeyData? {
            return florisboard.subtypeManager.getCurrencySet(getActiveSubtype()).getSlot(data.code)
        }
    }

    /**
     * The single state object that every handler in this class writes and that the evaluator
     * reads. It is owned by FlorisBoard.
     */
    val activeState: KeyboardState
        get() = florisboard.activeState

    private val activeEditorInstance: EditorInstance
        get() = florisboard.activeEditorInstance

    /**
     * Remembers the number row preference that the cached CHARACTERS layouts were built with, so
     * onStartInputView can detect a change.
     */
    private var isNumberRowVisible: Boolean = false
    val activeKeyboardMode: KeyboardMode
        get() = florisboard.activeState.keyboardMode
    /**
     * While true, the delete key edits the translation field instead of the target editor, and
     * space skips word translation. The translator back button clears it.
     */
    var isCustomEditTextMode: Boolean = false
    /**
     * The manual selection flags are set by handleClipboardSelect and handleArrow. Start and End
     * record which way the last arrow moved, so that handleClipboardSelect knows which end to
     * collapse the selection onto.
     */
    var isManualSelectionMode: Boolean = false
    var isManualSelectionModeStart: Boolean = false
    var isManualSelectionModeEnd: Boolean = false
    /**
     * While true, the next delete removes a whole word, and the next word or digit key is preceded
     * by a space. Most handlers clear it.
     */
    var isGlidePostEffect = false
    private var spinnerLeftPosition = 0
    private var spinnerRightPosition = 0
    /**
     * Language codes chosen in the translation spinners. They stay null until a spinner item is
     * selected, and the translate button passes them through orEmpty.
     */
    private var inputCode: String? = null
    private var outputCode: String? = null
    private var spinnerLeftName: String? = null
    private var spinnerRightName: String? = null
    private var languageRepository: LanguageRepository? = null
    /**
     * Time of the last accepted quick action, in elapsedRealtime milliseconds. handleMultipleClick
     * rejects taps that come within clickDelay (one second) of it.
     */
    private var mLastClickTime: Long = 0
    private val clickDelay = 1000L
    /**
     * Set by handleSpaceTranslation to the text read before the cursor.
     */
    lateinit var text: String
    companion object {
        private var instance: TextInputManager? = null
        /**
         * Builds the instance lazily under the companion's lock. onDestroy sets instance back to
         * null, so a later call builds a fresh object, which registers itself as a listener again.
         */
        @Synchronized
        fun getInstance(): TextInputManager {
            if (instance == null) {
                instance = TextInputManager()
            }
            return instance!!
        }

        /**
         * Decides which activity startNewActivityFunctionality launches and which extra it
         * attaches.
         */
        var appObserverCustom: Boolean = true
    }

    /**
     * Must run before onInitializeInputUi, because it sets the lateinit layoutManager and
     * textKeyboardIconSet that the view binding reads. It also warms the cache by starting one
     * layout computation for each KeyboardMode of each subtype. For example, two subtypes give two
     * full sets of modes.
     */
    override fun onCreate() {
        if (Flog.checkShouldFlog(1u, 4u)) {
            Flog.log(4u, "")
        }
        layoutManager = LayoutManager()
        textKeyboardIconSet = TextKeyboardIconSet.new(florisboard)
        inputEventDispatcher.keyEventReceiver = this
        isNumberRowVisible = prefs.keyboard.numberRow

        // With no configured subtypes, Subtype.DEFAULT is used, so the cache is never left empty.
        florisboard.subtypeManager.subtypes.ifEmpty { listOf(Subtype.DEFAULT) }
            .forEach { subtype ->
                KeyboardMode.values().forEach { mode ->
                    keyboards[mode, subtype] = layoutManager.computeKeyboardAsync(mode, subtype)
                }
            }
    }

    override fun onInitializeInputUi(uiBinding: FlorisboardBinding) {
        if (Flog.checkShouldFlog(1u, 4u)) {
            Flog.log(4u, "")
        }
        // The spinners set inputCode and outputCode through their selection listeners. The
        // translate button below reads those values.
        spinnerInput(uiBinding.text.translationContainer.leftSpinner)
        outputSpinner(uiBinding.text.translationContainer.rightSpinner)
        florisboard.uiBinding?.text?.translationContainer?.translationET?.setOnClickListener {
            florisboard.uiBinding?.text?.translationContainer?.translationET?.requestFocus()
        }

        // Focusing the translation field turns its cursor on and redraws the field.
        florisboard.uiBinding!!.text.translationContainer.translationET.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    florisboard.uiBinding!!.text.translationContainer.translationET.isCursorVisible =
                        true
                    v.invalidate()
                }
            }
        // Puts the cursor after any text already in the field.
        florisboard.uiBinding!!.text.translationContainer.translationET.setSelection(
            florisboard.uiBinding!!.text.translationContainer.translationET.getText().toString().length
        )
        // Closes the translation panel. It leaves custom edit mode, so keys go to the target
        // editor again, and it brings back the smartbar.
        uiBinding.text.translationContainer.translatorBackBtn.setOnClickListener {
            isCustomEditTextMode = false
            uiBinding.text.smartbar.root.visibility = View.VISIBLE
            uiBinding.text.translationContainer.root.visibility = View.GONE
            florisboard.uiBinding!!.text.translationContainer.translationET.clearFocus()

        }
        uiBinding.text.translationContainer.swapLang.setOnClickListener {
            val inputSpinner = uiBinding.text.translationContainer.leftSpinner
            val outputSpinner = uiBinding.text.translationContainer.rightSpinner
            swapLang(inputSpinner, outputSpinner)
        }
        // Reads the translation field, shows a toast if it is empty, and otherwise runs the
        // translation on the IO side. The result is committed to the active editor of the target
        // app, not to the field. The main-thread step passed to ioThenMain is empty.
        uiBinding.text.translationContainer.translateText.setOnClickListener {
            florisboard.uiBinding!!.text.translationContainer.translationET.setSelection(
                florisboard.uiBinding!!.text.translationContainer.translationET.length()
            )
            val text: String =
                uiBinding.text.translationContainer.translationET.text.toString()
            if (text.isEmpty()) {
                showToast(
                    florisboard,
                    "Nothing to translate"
                )
            } else {
                florisboard.uiBinding!!.text.translationContainer.translationET.requestFocus()

                CoroutineHelper.ioThenMain(
                    {
                        Translation.runTranslation(text, inputCode.orEmpty(), outputCode.orEmpty()) { result ->
                            activeEditorInstance.commitText(result)
                        }
                    },
                    {}
                )
            }
        }
        uiBinding.text.mainKeyboardView.apply {

            // The icon set and the evaluator must be attached before sync so that the first render
            // can resolve icons and the enabled and visible state of keys.
            iconSet = textKeyboardIconSet
            computingEvaluator = evaluator
            sync()
        }.also { textInputKeyboardView = it }
        uiBinding.text.smartbar.root.apply {

            eventListener = this@TextInputManager
            sync()
        }.also { smartbarView = it }
        // Passing false skips dispatchCurrentStateToInputUi at this point and only loads the
        // layout for the current mode.
        setActiveKeyboardMode(activeKeyboardMode, false)

    }

    /**
     * Tears down in this order: listener links first, then the cache and the dispatcher, then the
     * coroutine scope and any pending layout jobs, then the layout manager, and last the singleton
     * reference.
     */
    override fun onDestroy() {
        if (Flog.checkShouldFlog(1u, 4u)) {
            Flog.log(4u, "")
        }

        smartbarView?.eventListener = null
        smartbarView = null

        textInputKeyboardView?.computingEvaluator = null
        textInputKeyboardView = null

        keyboards.clear()

        inputEventDispatcher.keyEventReceiver = null
        inputEventDispatcher.close()

        activeEditorInstance.wordHistoryChangedListener = null
        this.cancel()

        layoutManager.onDestroy()

        instance = null
    }

    override fun onStartInputView(instance: EditorInstance, restarting: Boolean) {
        // Chooses the mode from the field's input type and the key variation from its text
        // variation. For example, an email text field gets CHARACTERS with EMAIL_ADDRESS, a
        // password field gets PASSWORD, and a number field gets NUMERIC with NORMAL.
        val newKeyboardMode = when (activeState.inputAttributes.type) {
            InputAttributes.Type.NUMBER -> {
                activeState.keyVariation = KeyVariation.NORMAL
                KeyboardMode.NUMERIC
            }
            InputAttributes.Type.PHONE -> {
                activeState.keyVariation = KeyVariation.NORMAL
                KeyboardMode.PHONE
            }
            InputAttributes.Type.TEXT -> {
                activeState.keyVariation = when (activeState.inputAttributes.variation) {
                    InputAttributes.Variation.EMAIL_ADDRESS,
                    InputAttributes.Variation.WEB_EMAIL_ADDRESS -> KeyVariation.EMAIL_ADDRESS
                    InputAttributes.Variation.PASSWORD,
                    InputAttributes.Variation.VISIBLE_PASSWORD,
                    InputAttributes.Variation.WEB_PASSWORD -> KeyVariation.PASSWORD
                    InputAttributes.Variation.URI -> KeyVariation.URI
                    else -> KeyVariation.NORMAL
                }
                KeyboardMode.CHARACTERS
            }
            else -> {
                activeState.keyVariation = KeyVariation.NORMAL
                KeyboardMode.CHARACTERS
            }
        }

        // Composing is off for numeric and phone modes and for password fields. Otherwise it needs
        // suggestions turned on and a max heap of at least 256 MiB, unless the devtools override
        // is set. For example, a 192 MiB heap gives 192 < 256, which turns composing off.
        activeState.isComposingEnabled = when (newKeyboardMode) {
            KeyboardMode.NUMERIC, KeyboardMode.PHONE, KeyboardMode.PHONE2 -> {
                false
            }
            else -> {
                activeState.keyVariation != KeyVariation.PASSWORD &&
                        prefs.suggestion.enabled &&
                        (prefs.devtools.overrideWordSuggestionsMinHeapRestriction || Runtime.getRuntime().maxMemory() / 1048576L >= 256)
            }
        }

        val newHasNumberRow = prefs.keyboard.numberRow
        // A changed number row preference drops the cached CHARACTERS layouts, so the next
        // setActiveKeyboard recomputes them with the new setting.
        if (isNumberRowVisible != newHasNumberRow) {
            keyboards.clear(KeyboardMode.CHARACTERS)
            isNumberRowVisible = newHasNumberRow
        }
        setActiveKeyboardMode(newKeyboardMode, false)
        // Runs after the mode and isComposingEnabled are set, so the editor instance sees the
        // final composing flag.
        instance.composingEnabledChanged()

        // Private mode applies if it is forced in prefs or if the field asks for no personalized
        // learning.
        activeState.isPrivateMode =
            prefs.advanced.forcePrivateMode || activeState.imeOptions.flagNoPersonalizedLearning
        // Caps lock carries over between fields only when the preference asks for it.
        // updateCapsState then derives single caps from the new cursor.
        if (!prefs.correction.rememberCapsLockState) {
            activeState.capsLock = false
        }
        isGlidePostEffect = false

        updateCapsState()

        // Clears the candidate list. The nanoTime value tags this update.
        smartbarView?.setCandidateSuggestionWords(System.nanoTime(), null)
    }

    override fun onWindowShown() {
        textInputKeyboardView?.sync()
        smartbarView?.sync()
        // Re-evaluates banner visibility each time the window shows, because the target app's
        // package can differ each time.
        adsHandling()
    }

    /**
     * Any mode change exits manual selection mode and shows the quick actions before the layout
     * for the active subtype is loaded.
     */
    private fun setActiveKeyboardMode(mode: KeyboardMode, updateState: Boolean = true) {
        activeState.keyboardMode = mode
        isManualSelectionMode = false
        isManualSelectionModeStart = false
        isManualSelectionModeEnd = false
        activeState.isQuickActionsVisible = true

        setActiveKeyboard(mode, florisboard.activeSubtype, updateState)
    }

    /**
     * Returns the launched Job. The layout is taken from the cache when a deferred computation
     * already exists for this mode and subtype; otherwise it is computed and stored. Only the view
     * update and the optional state dispatch switch back to the main thread.
     */
    internal fun setActiveKeyboard(mode: KeyboardMode, subtype: Subtype, updateState: Boolean = true) = launch(
        Dispatchers.IO
    ) {
        val keyboard = keyboards.getOrElseAsync(mode, subtype) {
            layoutManager.computeKeyboardAsync(mode, subtype).await()
        }.await()
        withContext(Dispatchers.Main) {
            textInputKeyboardView?.setComputedKeyboard(keyboard)
            if (updateState) {
                florisboard.dispatchCurrentStateToInputUi()
            }
        }
    }

    override fun onSubtypeChanged(newSubtype: Subtype, doRefreshLayouts: Boolean) {
        // When doRefreshLayouts is true, the cache is emptied first, so every mode for the new
        // subtype gets recomputed on demand.
        launch {
            if (doRefreshLayouts) {
                keyboards.clear()
            }
            setActiveKeyboard(activeKeyboardMode, newSubtype)
        }
        isGlidePostEffect = false
    }

    override fun onUpdateSelection() {
        // While shift (-1) is held, selection changes leave caps alone, so a cursor move cannot
        // override the shift the user is holding.
        if (!inputEventDispatcher.isPressed(-1)) {
            updateCapsState()
        }
    }

    override fun onPrimaryClipChanged(){
        smartbarView?.onPrimaryClipChanged()
    }

    private fun updateCapsState() {
        // Caps lock takes priority. Otherwise caps is true only when auto-capitalization is on and
        // the editor reports a cursor caps mode other than NONE.
        if (!activeState.capsLock) {
            activeState.caps = prefs.correction.autoCapitalization &&
                    activeEditorInstance.cursorCapsMode != InputAttributes.CapsMode.NONE
        }
    }

    /**
     * Turns a swipe into synthetic key data and sends it as a down-up event, so it goes through
     * onInputKeyUp like a tap. Forward cycling goes CHARACTERS → SYMBOLS → SYMBOLS2 →
     * NUMERIC_ADVANCED → CHARACTERS, and backward cycling runs in the reverse order. A swipe
     * action that has no mapping returns without sending anything.
     */
    fun doSwipeAction(swipeAction: SwipeAction) {
        val keyData = when (swipeAction) {
            SwipeAction.CYCLE_TO_NEXT_KEYBOARD_MODE -> when (activeKeyboardMode) {
                KeyboardMode.CHARACTERS     -> TextKeyData.VIEW_SYMBOLS
                KeyboardMode.SYMBOLS        -> TextKeyData.VIEW_SYMBOLS2
                KeyboardMode.SYMBOLS2       -> TextKeyData.VIEW_NUMERIC_ADVANCED
                else                   -> TextKeyData.VIEW_CHARACTERS
            }
            SwipeAction.CYCLE_TO_PREVIOUS_KEYBOARD_MODE -> when (activeKeyboardMode) {
                KeyboardMode.CHARACTERS     -> TextKeyData.VIEW_NUMERIC_ADVANCED
                KeyboardMode.NUMERIC_ADVANCED -> TextKeyData.VIEW_SYMBOLS2
                KeyboardMode.SYMBOLS2       -> TextKeyData.VIEW_SYMBOLS
                else                   -> TextKeyData.VIEW_CHARACTERS
            }
            SwipeAction.DELETE_WORD -> TextKeyData.DELETE_WORD
            SwipeAction.INSERT_SPACE -> TextKeyData.SPACE
            SwipeAction.MOVE_CURSOR_DOWN -> TextKeyData.ARROW_DOWN
            SwipeAction.MOVE_CURSOR_UP -> TextKeyData.ARROW_UP
            SwipeAction.MOVE_CURSOR_LEFT -> TextKeyData.ARROW_LEFT
            SwipeAction.MOVE_CURSOR_RIGHT -> TextKeyData.ARROW_RIGHT
            SwipeAction.MOVE_CURSOR_START_OF_LINE -> TextKeyData.MOVE_START_OF_LINE
            SwipeAction.MOVE_CURSOR_END_OF_LINE -> TextKeyData.MOVE_END_OF_LINE
            SwipeAction.MOVE_CURSOR_START_OF_PAGE -> TextKeyData.MOVE_START_OF_PAGE
            SwipeAction.MOVE_CURSOR_END_OF_PAGE -> TextKeyData.MOVE_END_OF_PAGE
            SwipeAction.SHIFT -> TextKeyData.SHIFT
            SwipeAction.REDO -> TextKeyData.REDO
            SwipeAction.UNDO -> TextKeyData.UNDO
            SwipeAction.SWITCH_TO_CLIPBOARD_CONTEXT -> TextKeyData.SWITCH_TO_CLIPBOARD_CONTEXT
            SwipeAction.SHOW_INPUT_METHOD_PICKER -> TextKeyData.SHOW_INPUT_METHOD_PICKER
            else -> return
        }
        inputEventDispatcher.send(InputKeyEvent.downUp(keyData))
    }

    override fun onSmartbarBackButtonPressed() {
        florisboard.inputFeedbackManager.keyPress()
        // Called without updateState false, so the new state is dispatched to the UI once the
        // layout is set.
        setActiveKeyboardMode(KeyboardMode.CHARACTERS)
    }

    override fun onSmartbarCandidatePressed(word: String) {
        florisboard.inputFeedbackManager.keyPress()
        // A committed candidate ends the glide state, so a later delete removes characters and not
        // words.
        isGlidePostEffect = false
        activeEditorInstance.commitCompletion(word)
    }

    override fun onSmartbarClipboardCandidatePressed(clipboardItem: ClipboardItem) {
        florisboard.inputFeedbackManager.keyPress()
        isGlidePostEffect = false
        activeEditorInstance.commitClipboardItem(clipboardItem)
    }

    override fun onSmartbarPrivateModeButtonClicked() {
        florisboard.inputFeedbackManager.keyPress()
        Toast.makeText(
            florisboard,
            R.string.private_mode_dialog__title,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Voice, speech, translation and dictionary open an activity, guarded by the one-second
     * debounce. The mic action uses in-keyboard recognition only when RECORD_AUDIO is granted, and
     * it turns the mic icon golden through the listenSpeech callback. Every branch ends by showing
     * the quick actions and pushing the state to the smartbar.
     */
    override fun onSmartbarQuickActionPressed(quickActionId: Int) {
        florisboard.inputFeedbackManager.keyPress()
        if (quickActionId == R.id.quick_action_voice) {
             setScreenNames("fromVoiceKeyboard")
            if (handleMultipleClick()) {
                startNewActivityFunctionality("com.example.speechtotextconverternazmain.ui.activities.IndexActivity", "fromVoiceKeyboard")

            }

        } else if (quickActionId == R.id.quick_action_speech_text) {
            if (handleMultipleClick()) {
                setScreenNames("fromSpeechAosp")
                startNewActivityFunctionality("com.example.speechtotextconverternazmain.ui.activities.IndexActivity", "fromSpeechAosp")
            }

        } else if (quickActionId == R.id.quick_action_mic_recognition) {
            if (florisBoard?.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                speechRecognition?.listenSpeech {
                    florisBoard?.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(R.color.app_golden_color)
                }
            } else {
                Toast.makeText(
                    florisBoard as Context,
                    "Please Enable permission from app settings",
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else if (quickActionId == R.id.quick_action_translation) {
            Log.d("TAGTranslation", "translation clicked: ")
            if (handleMultipleClick()) {
                setScreenNames("fromTranslationKeyboard")
                startNewActivityFunctionality("com.example.speechtotextconverternazmain.ui.activities.IndexActivity", "fromTranslationKeyboard")
            }

        } else if (quickActionId == R.id.quick_action_keyboard_dictionary) {
            if (handleMultipleClick()) {
                setScreenNames("fromDictionaryKeyboard")
                startNewActivityFunctionality("com.example.speechtotextconverternazmain.ui.activities.IndexActivity", "fromDictionaryKeyboard")
            }
        }
        activeState.isQuickActionsVisible = true
        smartbarView?.updateKeyboardState(activeState)
    }

    /**
     * The activity class is looked up by name with Class.forName, which throws
     * ClassNotFoundException if it is not in the app. When appObserverCustom is false, the
     * activity named by otherScreen opens with "keyboard" = true. Otherwise the fixed main
     * activity opens with "fromKeyboard" = putExtraValue and CLEAR_TOP. NEW_TASK is needed because
     * the start comes from a service context.
     */
    private fun startNewActivityFunctionality(otherScreen: String, putExtraValue: String) {
        if(!appObserverCustom) {
            val intent = Intent(florisboard.themeContext, Class.forName(otherScreen))
            intent.putExtra("keyboard", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            florisboard.themeContext.startActivity(intent)
        }else{
            val intent = Intent(florisboard.themeContext, Class.forName("com.example.speechtotextconverternazmain.ui.activities.MainActivity"))
            intent.putExtra("fromKeyboard", putExtraValue)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            florisboard.themeContext.startActivity(intent)
        }
    }

    /**
     * Right after a glide, delete removes the whole glided word and clears the candidates.
     * Otherwise it leaves manual selection mode and deletes backwards once.
     */
    fun deleteHandling() {
        if (isGlidePostEffect) {
            handleDeleteWord()
            isGlidePostEffect = false
            smartbarView?.setCandidateSuggestionWords(System.nanoTime(), null)
        } else {
            isManualSelectionMode = false
            isManualSelectionModeStart = false
            isManualSelectionModeEnd = false
            activeEditorInstance.deleteBackwards()
        }
    }

    private fun handleDeleteWord() {
        isManualSelectionMode = false
        isManualSelectionModeStart = false
        isManualSelectionModeEnd = false
        isGlidePostEffect = false
        activeEditorInstance.deleteWordBackwards()
    }

    private fun handleEnter() {
        // Fields flagged with no enter action get a plain enter. For other fields, the six listed
        // actions are performed as editor actions, and any other action falls back to a plain
        // enter.
        if (activeState.imeOptions.flagNoEnterAction) {
            activeEditorInstance.performEnter()
        } else {
            when (activeState.imeOptions.enterAction) {
                ImeOptions.EnterAction.DONE, ImeOptions.EnterAction.GO, ImeOptions.EnterAction.NEXT,
                ImeOptions.EnterAction.PREVIOUS, ImeOptions.EnterAction.SEARCH, ImeOptions.EnterAction.SEND -> {
                    activeEditorInstance.performEnterAction(activeState.imeOptions.enterAction)
                }
                else -> {
                    activeEditorInstance.performEnter()
                }
            }
        }
        isGlidePostEffect = false
    }

    private fun switchLanguageHandling() {
        // Only the two language-switch actions cycle subtypes. Every other action, including the
        // disabled and emoji ones, switches to the next keyboard app.
        when (prefs.keyboard.utilityKeyAction) {
            UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS, UtilityKeyAction.SWITCH_LANGUAGE -> {
                florisboard.switchToNextSubtype()
            }
            else -> {
                florisboard.switchToNextKeyboard()
            }
        }
    }

    private fun handleShiftDown(ev: InputKeyEvent) {
        // A second shift press that counts as consecutive to the previous key-down within
        // longPressDelay locks caps. Otherwise caps shows on while the key is held, and
        // newCapsState stores the opposite of the earlier caps value. For example, caps false →
        // press gives caps true and newCapsState true, so caps stays on after release; caps true →
        // press gives newCapsState false, so caps turns off on release.
        val shouldSetCapsLock = ev.isConsecutiveEventOf(
            inputEventDispatcher.lastKeyEventDown,
            prefs.keyboard.longPressDelay,
        )
        if (shouldSetCapsLock) {
            newCapsState = true
            activeState.caps = true
            activeState.capsLock = true
        } else {
            newCapsState = !activeState.caps
            activeState.caps = true
            activeState.capsLock = false
        }
        smartbarView?.updateCandidateSuggestionCapsState()
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleShiftUp() {
        // Applies the value chosen on shift down. onInputKeyUp reaches this only through
        // handleShiftKey, and only when Subtype.DEFAULT is the qwerty subtype.
        activeState.caps = newCapsState
        smartbarView?.updateCandidateSuggestionCapsState()
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleShiftCancel() {
        activeState.caps = false
        activeState.capsLock = false
        smartbarView?.updateCandidateSuggestionCapsState()
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleShiftLock() {
        // Acts only if the last key-down was a shift DOWN, which is still recorded by the
        // dispatcher.
        val currentKey = inputEventDispatcher.lastKeyEventDown ?: return
        if (currentKey.data.code == -1 && currentKey.action == InputKeyEvent.Action.DOWN) {
            newCapsState = true
            activeState.caps = true
            activeState.capsLock = true
            smartbarView?.updateCandidateSuggestionCapsState()
            florisboard.dispatchCurrentStateToInputUi()
        }
    }

    private fun handleKanaSwitch() {
        // The kana and width handlers each change the flags read by the evaluator's kana and
        // half-width methods, then redraw the keys through the state dispatch.
        activeState.isKanaKata = !activeState.isKanaKata
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleKanaHira() {
        activeState.isKanaKata = false
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleKanaKata() {
        activeState.isKanaKata = true
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleKanaHalfKata() {
        activeState.isKanaKata = true
        activeState.isCharHalfWidth = true
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleCharWidthSwitch() {
        activeState.isCharHalfWidth = !activeState.isCharHalfWidth
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleCharWidthFull() {
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleCharWidthHalf() {
        activeState.isCharHalfWidth = true
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleSpace(ev: InputKeyEvent) {
        // When the preference is set, a space typed in any non-character mode returns to
        // CHARACTERS before the space is committed.
        if (prefs.keyboard.spaceBarSwitchesToCharacters &&
            activeKeyboardMode != KeyboardMode.CHARACTERS) {
            setActiveKeyboardMode(KeyboardMode.CHARACTERS)
        }
        // Double-space period: when this space is consecutive to the last key-up within
        // longPressDelay, and the two characters before the cursor are not a terminator or
        // whitespace followed by whitespace, the earlier space becomes ".". For example, "hi "
        // gives "i ", which fails the pattern, so the text becomes "hi. " after this space. "a. "
        // gives ". ", which matches, so only a space is added.
        if (prefs.correction.doubleSpacePeriod &&
            ev.isConsecutiveEventOf(
                inputEventDispatcher.lastKeyEventUp,
                prefs.keyboard.longPressDelay,
            )) {
            activeEditorInstance.getTextBeforeCursor(2).let { text ->
                if (text.length == 2 && !"[.!?\u203D\\s][\\s]".toRegex().matches(text)) {
                    activeEditorInstance.deleteBackwards()
                    activeEditorInstance.commitText(".")
                }
            }
        }
        isGlidePostEffect = false
        activeEditorInstance.commitText(" ")
    }

    /**
     * Codes -24..-27 send the arrow with ALT held, which moves to the start or end of the page or
     * line; codes -20..-23 send it plain. SHIFT is added
     * while manual selection is on or shift (-1) is held, so the move extends the selection.
     * amount repeats the key event.
     */
    private fun handleArrow(code: Int, amount: Int): EditorInstance {
        val editorInstance = activeEditorInstance
        // Shift counts as held if manual selection is on or the shift key (-1) is physically
        // pressed.
        val selectionActive = isManualSelectionMode || inputEventDispatcher.isPressed(-1)
        when (code) {
            -27 -> {
                // Manual selection without an editor selection yet records direction. Right and
                // down moves mark End, and left and up moves mark Start. handleClipboardSelect
                // later collapses onto the start only when Start is set.
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = false
                        isManualSelectionModeEnd = true
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT, editorInstance.meta(ALT = true, SHIFT = selectionActive), amount)
            }
            -26 -> {
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = true
                        isManualSelectionModeEnd = false
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, editorInstance.meta(ALT = true, SHIFT = selectionActive), amount)
            }
            -25 -> {
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = false
                        isManualSelectionModeEnd = true
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, editorInstance.meta(ALT = true, SHIFT = selectionActive), amount)
            }
            -24 -> {
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = true
                        isManualSelectionModeEnd = false
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_UP, editorInstance.meta(ALT = true, SHIFT = selectionActive), amount)
            }
            -23 -> {
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = false
                        isManualSelectionModeEnd = true
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, editorInstance.meta(SHIFT = selectionActive), amount)
            }
            -22 -> {
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = true
                        isManualSelectionModeEnd = false
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_UP, editorInstance.meta(SHIFT = selectionActive), amount)
            }
            -21 -> {
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = false
                        isManualSelectionModeEnd = true
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT, editorInstance.meta(SHIFT = selectionActive), amount)
            }
            -20 -> {
                when {
                    !editorInstance.selection.isSelectionMode && isManualSelectionMode -> {
                        isManualSelectionModeStart = true
                        isManualSelectionModeEnd = false
                    }
                }
                editorInstance.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, editorInstance.meta(SHIFT = selectionActive), amount)
            }
        }
        isGlidePostEffect = false
        // The returned instance is the same one the events were sent to. onInputKeyUp discards it.
        return editorInstance
    }

    private fun handleClipboardSelect(): EditorInstance {
        val editorInstance = activeEditorInstance
        // A three-way toggle. If a selection exists, it collapses onto its start (manual mode with
        // Start set) or its end (any other case), and manual mode ends. With no selection and
        // manual mode off, manual mode starts, so later arrows extend with SHIFT. With no
        // selection and manual mode on, manual mode ends.
        when {
            editorInstance.selection.isSelectionMode -> {
                when {
                    isManualSelectionMode && isManualSelectionModeStart -> {
                        editorInstance.selection.updateAndNotify(
                            editorInstance.selection.start,
                            editorInstance.selection.start,
                        )
                    }
                    else -> {
                        editorInstance.selection.updateAndNotify(
                            editorInstance.selection.end,
                            editorInstance.selection.end,
                        )
                    }
                }
                isManualSelectionMode = false
            }
            !isManualSelectionMode -> {
                isManualSelectionMode = true
            }
            else -> {
                isManualSelectionMode = false
            }
        }
        isGlidePostEffect = false
        return editorInstance
    }

    override fun onInputKeyDown(ev: InputKeyEvent) {
        // Only shift and the batch-edit begin marker act on key-down. Every other key takes effect
        // in onInputKeyUp. The -901 begin here pairs with the end call in onInputKeyUp.
        when (ev.data.code) {
            -1 -> handleShiftDown(ev)
            // internal batch edit
            -901 -> florisboard.beginInternalBatchEdit()
            else -> {}
        }
    }

    /**
     * The central dispatch for released and repeated keys. After the matching branch, caps is
     * recomputed from the cursor unless the key was shift itself, caps lock is on, or shift is
     * held. Codes above 32 clear the glide flag. Batch-edit end returns before both of those
     * steps.
     */
    override fun onInputKeyUp(ev: InputKeyEvent) {
        val computedData = ev.data
        when (computedData.code) {
            // toggles the transliteration and returns to the character layout
            -3215 -> {
                // The transliteration setting flips only with network access, but the keyboard
                // returns to CHARACTERS either way.
                if (!isInternetAvailable(florisboard.themeContext)) {
                    showToast(
                        florisboard.themeContext,
                        "No Internet Connection"
                    )
                } else {
                    toggleHandling()
                }
                setActiveKeyboardMode(KeyboardMode.CHARACTERS)
            }
            // internal batch edit; skips the caps update below
            -901 -> {
                florisboard.endInternalBatchEdit()
                return
            }
            -14 -> {
                handleShiftLock()
            }
            -7 -> {
                handleDeleteWord()
            }
            -5 -> {
                // In custom edit mode, delete edits the translation field, and it only falls
                // through to the target editor once that field is empty.
                if (isCustomEditTextMode) {
                    handleInnerEditTextDelete()
                } else {
                    deleteHandling()
                }
            }
            -1 -> {
                // Shift release does not go straight to handleShiftUp. handleShiftKey first checks
                // which Subtype.DEFAULT is set and may switch layouts instead.
                handleShiftKey()
            }
            10 -> {
                handleEnter()
            }
            32 -> {
                // The preference is compared as a string. Any value other than "off" counts as on.
                // With it on, outside custom edit mode and with network access, space translates
                // the last word instead of committing a plain space.
                if(prefs.keyboard.transletration == "off") {
                    handleSpace(ev)
                }else {
                    if(isCustomEditTextMode){
                        handleSpace(ev)
                    }else{
                        if (isInternetAvailable(florisboard.themeContext)) {
                            handleSpaceTranslation()
                        } else {
                            handleSpace(ev)
                        }
                    }
                }
            }
            46-> {
                // With autoSpace, ". " is committed directly, so the period key never takes the
                // double-space path. A number field gets the plain "." as its decimal point.
                if(prefs.correction.autoSpace && activeState.inputAttributes.type != InputAttributes.Type.NUMBER){
                    activeEditorInstance.commitText(". ")

                }
                else{
                    activeEditorInstance.commitText(".")

                }
            }
            -9710 -> {
                handleKanaSwitch()
            }
            -9711 -> {
                handleKanaHira()
            }
            -9712 -> {
                handleKanaKata()
            }
            -9713 -> {
                handleKanaHalfKata()
            }
            -9701 -> {
                handleCharWidthSwitch()
            }
            -9702 -> {
                handleCharWidthFull()
            }
            -9703 -> {
                handleCharWidthHalf()
            }
            -201 -> {
                setActiveKeyboardMode(KeyboardMode.CHARACTERS)
            }
            -202 -> {
                setActiveKeyboardMode(KeyboardMode.SYMBOLS)
            }
            -203 -> {
                setActiveKeyboardMode(KeyboardMode.SYMBOLS2)
            }
            -204 -> {
                setActiveKeyboardMode(KeyboardMode.NUMERIC)
            }
            -205 -> {
                setActiveKeyboardMode(KeyboardMode.NUMERIC_ADVANCED)
            }
            -206 -> {
                setActiveKeyboardMode(KeyboardMode.PHONE)
            }
            -207 -> {
                setActiveKeyboardMode(KeyboardMode.PHONE2)
            }
            -130 -> activeEditorInstance.performClipboardCopy()
            -131 -> activeEditorInstance.performClipboardCut()
            -132 -> activeEditorInstance.performClipboardPaste()
            -135 -> activeEditorInstance.performClipboardSelectAll()
            -134 -> handleClipboardSelect()
            -136 -> {
                florisboard.florisClipboardManager?.clearHistoryWithAnimation()
            }
            -137 -> activeEditorInstance.performUndo()
            -138 -> activeEditorInstance.performRedo()
            -214 -> florisboard.setActiveInput(R.id.clip_input)
            -213 -> florisboard.setActiveInput(R.id.media_input)
            -212 -> florisboard.setActiveInput(R.id.text_input, true)
            -211 -> {
                florisboard.imeManager?.showInputMethodPicker()
            }
            -210 -> switchLanguageHandling()
            -216 -> florisboard.toggleOneHandedMode(true)
            -215 -> florisboard.toggleOneHandedMode(false)
            // cursor movement keys
            in -27..-20 -> {
                // DOWN_UP and REPEAT events carry a count, which becomes the number of key presses
                // sent. Any other action moves by one.
                if (ev.action == InputKeyEvent.Action.DOWN_UP || ev.action == InputKeyEvent.Action.REPEAT) {
                    handleArrow(computedData.code, ev.count)
                } else {
                    handleArrow(computedData.code, 1)
                }
            }
            else -> {
                // Codes that match no branch above are committed as text. In numeric and phone
                // modes, CHARACTER and NUMERIC keys are committed, and of the other key types only
                // codes 44 and 59 (comma and semicolon in ASCII) are. In other modes,
                // non-character types are only logged.
                when (activeState.keyboardMode) {
                    KeyboardMode.NUMERIC,
                    KeyboardMode.PHONE, KeyboardMode.PHONE2, KeyboardMode.NUMERIC_ADVANCED -> {
                        when (computedData.type) {
                            KeyType.CHARACTER, KeyType.NUMERIC -> {
                                val text = computedData.asString(false)
                                // After a glide, word or digit text gets a space in front, so the
                                // glided word stays separate. For example, gliding "hello" and
                                // then tapping "a" commits " a".
                                if (isGlidePostEffect) {
                                    if (TextProcessor.isWord(text, florisboard.activeSubtype.locale) || TextUtils.isDigitsOnly(text)) {
                                        activeEditorInstance.commitText(" ")
                                    }
                                }
                                activeEditorInstance.commitText(text)
                            }
                            else -> {
                                when (computedData.code) {
                                    44, 59 -> {
                                        val text = computedData.asString(false)
                                        if (isGlidePostEffect) {
                                            if (TextProcessor.isWord(text, florisboard.activeSubtype.locale) || TextUtils.isDigitsOnly(text)) {
                                                activeEditorInstance.commitText(" ")
                                            }
                                        }
                                        activeEditorInstance.commitText(text)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        when (computedData.type) {
                            KeyType.CHARACTER, KeyType.NUMERIC -> {
                                val text = computedData.asString(false)
                                if (isGlidePostEffect) {
                                    if (TextProcessor.isWord(text, florisboard.activeSubtype.locale) || TextUtils.isDigitsOnly(text)) {
                                        activeEditorInstance.commitText(" ")
                                    }
                                }
                                activeEditorInstance.commitText(text)
                            }
                            else -> {
                                if (Flog.checkShouldFlog(2u, 1u)) {
                                    Flog.log(1u, "Received unknown key: $computedData")
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shift release is skipped here, so it cannot overwrite the newCapsState it just applied.
        if (computedData.code != -1 && !activeState.capsLock && !inputEventDispatcher.isPressed(-1)) {
            updateCapsState()
        }
        if (ev.data.code > 32) {
            isGlidePostEffect = false
        }
    }

    override fun onInputKeyRepeat(ev: InputKeyEvent) {
        // Repeats reuse the key-up handling after the repeat feedback, so holding delete or an
        // arrow repeats the same action.
        florisboard.inputFeedbackManager.keyRepeatedAction(ev.data)
        onInputKeyUp(ev)
    }

    override fun onInputKeyCancel(ev: InputKeyEvent) {
        // Only a cancelled shift needs undoing. It clears both caps and caps lock.
        when (ev.data.code) {
            -1 -> handleShiftCancel()
        }
    }

    fun handleGesture(word: String) {
        // Gesture words pass through the current caps state before they are committed.
        activeEditorInstance.commitGesture(fixCaseHandling(word))
    }

    /**
     * With caps lock, the whole word is uppercased in the subtype's base locale. With single caps,
     * only the first character is title-cased. For example, "hello" becomes "HELLO" with caps lock
     * and "Hello" with caps. An empty word is returned unchanged.
     */
    private fun fixCaseHandling(word: String): String {
        var result = word
        if (activeState.capsLock) {
            result = word.uppercase(
                florisboard.activeSubtype.locale.base
            )
        } else if (activeState.caps && result.isNotEmpty()) {
            result = (if (result[0].isLowerCase()) {
                result[0].titlecase(
                    florisboard.activeSubtype.locale.base
                )
            } else {
                result[0].toString()
            }).plus(result.substring(1))
        }
        return result
    }

    private fun changeLang(){
        // Flips the global Subtype.DEFAULT between the "qwerty" and "arabic" layout maps,
        // comparing with == against a freshly built qwerty subtype.
        if(Subtype.DEFAULT == Subtype(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("qwerty")
            )
        ){
            changeHandleDefaultKeyboardJson(-1, FlorisLocale.ENGLISH, "appender", "\$default", SubtypeLayoutMap("arabic"))
        }
        else{
            changeHandleDefaultKeyboardJson(-1, FlorisLocale.ENGLISH, "appender", "\$default", SubtypeLayoutMap("qwerty"))
        }

    }

    /**
     * Replaces the global Subtype.DEFAULT. It then moves the active subtype to the next one from
     * the subtype manager, or to the new DEFAULT when that returns null. A refreshing
     * onSubtypeChanged follows, which empties the layout cache so layouts are rebuilt for the new
     * subtype.
     */
    private fun changeHandleDefaultKeyboardJson(i:Int,locale:FlorisLocale,composerName:String,currencySetName:String,layoutMap:SubtypeLayoutMap){
        Subtype.DEFAULT = Subtype(i, locale, composerName, currencySetName, layoutMap)
        this.florisboard.let { florisboard ->
            florisboard.activeSubtype = florisboard.subtypeManager.switchToNextSubtype() ?: Subtype.DEFAULT
            onSubtypeChanged(newSubtype = florisboard.activeSubtype, doRefreshLayouts = true)

        }
    }

    private fun handleShiftKey(){
        // With the qwerty DEFAULT, shift behaves normally. With getBanglaSubtype's DEFAULT,
        // DEFAULT changes to the "arabic" layout map and caps locks on. Any other DEFAULT also
        // changes to "arabic" but clears caps. The last two branches do not apply newCapsState.
        if(Subtype.DEFAULT == Subtype(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("qwerty")
            )
        ){
            handleShiftUp()
        }
        else if (Subtype.DEFAULT == getBanglaSubtype()) {
            changeHandleDefaultKeyboardJson(-1, FlorisLocale.ENGLISH, "appender", "\$default", SubtypeLayoutMap("arabic"))
            changeCaps(true)

        }else{
            changeHandleDefaultKeyboardJson(-1, FlorisLocale.ENGLISH, "appender", "\$default", SubtypeLayoutMap("arabic"))
            changeCaps(false)

        }

    }

    private fun changeCaps(state:Boolean){
        // Sets caps and caps lock together without a state dispatch. The dispatch comes from the
        // subtype change just before.
        activeState.caps = state
        activeState.capsLock = state
    }

    private fun toggleHandling(){
        // Any stored value other than "off" becomes "off", so the setting ends up as either "on"
        // or "off".
        if (prefs.keyboard.transletration == "off") {
            prefs.keyboard.transletration = "on"
            showToast(
                florisboard,
                "Translation On"
            )

        } else {
            prefs.keyboard.transletration = "off"
            showToast(
                florisboard,
                "Translation Off"
            )

        }
    }

    private fun handleSpaceTranslation(){
        // The pair starts as "ar-SA" → "en-US". Called from onInputKeyUp only while the setting is
        // not "off", so there the pair stays ar-SA → en-US, except under getBanglaSubtype's
        // DEFAULT, which gives en-US → ar-SA.
        var langFrom = "ar-SA"
        var langTo = "en-US"
        if (Subtype.DEFAULT == Subtype(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("qwerty")
            )
        ){
            if(prefs.keyboard.transletration == "off") {
                langFrom = "en-US"
            }
        }else if (Subtype.DEFAULT == getBanglaSubtype()) {
            if (prefs.keyboard.transletration == "off") {
                langTo = "ar-SA"
            } else {
                langTo = "ar-SA"
                langFrom = "en-US"
            }
        } else if (prefs.keyboard.transletration == "off") {
            langFrom = "en-US"
        }

        // Reads up to 100 characters and takes the text after the last space. For example, "good
        // morning" gives "morning". Blank text commits a plain space. Online, a trailing space
        // gives an empty token, and a plain space is committed.
        text =  activeEditorInstance.getTextBeforeCursor(100)
        // split always returns at least one element, so the last index is valid even for empty
        // text. For example, "" gives [""].
        val words: List<String> = text.split(" ")
        val lastWord = words[words.size-1]
        if(text.trim().isEmpty()) {
            activeEditorInstance.commitText(" ")
        }else {
            // Online, the translated word is committed with a trailing space through the callback.
            // Offline, the original last word and a space go through commitCompletion instead.
            if (isInternetAvailable(florisboard)) {
                if (lastWord != "") {
                    Translation.runTranslation(
                        lastWord,
                        langFrom,
                        langTo
                    ) { result ->
                        activeEditorInstance.commitCompletion(result + " ")
                    }
                } else activeEditorInstance.commitText(" ")
            } else {
                activeEditorInstance.commitCompletion(lastWord + " ")
            }
        }
    }

    /**
     * Builds the source-language spinner from a fresh LanguageRepository. Names and codes come
     * from the same list, so a spinner position indexes both in step. A null list fails at the !!
     * and ends in the catch, which leaves the spinner without an adapter.
     */
    private fun spinnerInput(leftSpinner:Spinner){
        languageRepository = LanguageRepository()
        val languageList = languageRepository?.loadAllLanguages()
        try {
            val languageNameList = languageList?.map { it.languageName }
            val languageCodeList = languageList?.map { it.languageCode }
            val adapter = ArrayAdapter(
                florisboard,
                R.layout.spinner_item,
                languageNameList!!
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            leftSpinner.adapter = adapter
            // Initial selection index for the source spinner. The listener below turns a selection
            // into inputCode.
            leftSpinner.setSelection(15)
            leftSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    v: View?,
                    position: Int,
                    id: Long
                ) {
                    inputCode = languageCodeList!![position]
                    spinnerLeftName = languageNameList.toString()
                    spinnerLeftPosition = position


                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors spinnerInput for the target language, setting outputCode, with 25 as the initial
     * index. Exceptions here are caught and dropped without logging.
     */
    private fun outputSpinner(rightSpinner:Spinner){
        languageRepository = LanguageRepository()
        val languageList = languageRepository?.loadAllLanguages()
        try {
            val languageNameList = languageList?.map { it.languageName }
            val languageCodeList = languageList?.map { it.languageCode }
            val adapter = ArrayAdapter(
                florisboard,
                R.layout.spinner_item,
                languageNameList!!
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            rightSpinner.adapter = adapter
            rightSpinner.setSelection(25)
            rightSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    v: View?,
                    position: Int,
                    id: Long
                ) {
                    outputCode = languageCodeList!![position]
                    spinnerRightName = languageNameList.toString()
                    spinnerRightPosition = position
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With a selected range, the range is deleted. With the cursor after position 0, the previous
     * character is removed. For example, "abc" with the cursor at 3 deletes (2, 3) and leaves
     * "ab". An empty field loses focus and the delete goes to the target editor instead. A cursor
     * at 0 in a non-empty field does nothing.
     */
    private fun handleInnerEditTextDelete() {
        val binding = florisboard.uiBinding?.text
        val editText = binding!!.translationContainer.translationET
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        if (selectionEnd - selectionStart > 0) {
            editText.text?.delete(selectionStart, selectionEnd)
        } else if (selectionStart > 0) {
            editText.text?.delete(selectionStart - 1, selectionEnd)
        } else if (editText.text.isEmpty()) {
            val binding = florisboard.uiBinding?.text
            binding!!.translationContainer.translationET.clearFocus()
            deleteHandling()

        }
    }

    /**
     * The banner shows only when the remote ad setting exists and its value is true, and the
     * target app's package is not in the list below. Listed packages hide it and return. A missing
     * or false setting hides it. An empty package name leaves the visibility unchanged.
     */
    private fun adsHandling(){
        val adView: FrameLayout? = florisboard.uiBinding?.text?.adLayoutBanner
        if (adView != null) {
            val token = RemoteClient.getRemoteAdSettings()?.admob_keyboard_banner_id
            if (token != null && token.value==true) {
                val info = florisboard.currentInputEditorInfo
                val packageName = info.packageName
                if (packageName.isNotEmpty()) {
                    when (packageName){
                        "com.google.android.apps.subscriptions.red" -> {adView.visibility = View.GONE;return}
                        "com.google.android.youtube" -> {adView.visibility = View.GONE;return}
                        "com.speechtotext.speak.voice.chat.write.converter.notes" -> {adView.visibility = View.GONE;return}
                        "com.google.android.googlequicksearchbox" -> {adView.visibility = View.GONE;return}
                        "com.google.android.apps.navlite" -> {adView.visibility = View.GONE;return}
                        "com.google.android.apps.messaging" -> {adView.visibility = View.GONE;return}
                        "com.chrome.beta" -> {adView.visibility = View.GONE;return}
                        "com.android.vending" -> {adView.visibility = View.GONE;return}
                        "com.google.android.gm" -> {adView.visibility = View.GONE;return}
                        "com.google.android.apps.docs" -> {adView.visibility = View.GONE;return}
                        "com.google.android.apps.maps" -> {adView.visibility = View.GONE;return}
                        "com.android.chrome" -> {adView.visibility = View.GONE;return}
                        "com.arabic.voice.text.translator.keyboard" -> {adView.visibility = View.GONE;return}
                        "com.google.android.apps.youtube.kids" -> {adView.visibility = View.GONE;return}
                        "com.TigrinyaKeyboard.EasyTyping" -> {adView.visibility = View.GONE;return}
                        "com.sh.smart.caller" -> {adView.visibility = View.GONE;return}
                        "com.google.android.talk" -> {adView.visibility = View.GONE;return}
                        "com.google.android.apps.youtube.music" -> {adView.visibility = View.GONE;return}
                        "com.fastbanglakeyboard.typing.easybengalitext.inputmethod" -> {adView.visibility = View.GONE;return}
                        "com.chrome.dev" -> {adView.visibility = View.GONE;return}

                        else -> {

                        }
                    }
                    adView.visibility = View.VISIBLE
                    // showBanner loads into adContainerView, which sits inside the text binding
                    // together with adLayoutBanner.
                    if (florisboard.uiBinding != null) {
                        showBanner(
                            florisboard.themeContext,
                            florisboard.uiBinding!!.text.adContainerView
                        )
                    }
                }
            } else {
                adView.visibility = View.GONE
            }
        }

    }

    /**
     * A one-second debounce. For example, an accepted tap at 5000 ms sets mLastClickTime to 5000.
     * A tap at 5600 gives 600 < 1000 and is rejected without moving the mark, and a tap at 6100 is
     * accepted.
     */
    private fun handleMultipleClick(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    private fun initializeSpeechRecognition() {
        // Results go into the active editor, passing the translation preference and the language
        // pair "en"/"ar" to getResultFromBundle. The end of speech and errors both stop listening
        // and reset the mic icon color that the mic quick action turned golden.
        speechRecognition = object : SpeechRecognition(florisBoard?.themeContext!!) {

            override fun onResults(results: Bundle?) {
                speechRecognition?.getResultFromBundle(
                    results,
                    prefs.keyboard.translation,
                    "en",
                    "ar"
                ) { activeEditorInstance.commitText(it) }

            }

            override fun onBeginningOfSpeech() {

            }

            override fun onEndOfSpeech() {
                speechRecognition?.stopListen()
                florisBoard?.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(
                    R.color.gree)

            }

            override fun onError(i: Int) {
                speechRecognition?.stopListen()
                florisBoard?.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(
                    R.color.gree)
            }

        }
    }

    private fun sendDataToService(screenName: String){
        // Sends a broadcast with action "my_service_action", carrying the screen name under
        // "Number_key".
        val intent = Intent("my_service_action").putExtra("Number_key", screenName)
        florisboard.themeContext.sendBroadcast(intent)
    }

}
