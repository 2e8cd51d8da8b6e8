package hindi.chat.keyboard.ime.keyboard

import hindi.chat.keyboard.ime.core.Subtype
import hindi.chat.keyboard.ime.text.key.KeyVariation

/** Answers what a keyboard view needs to draw and send its keys in the current state. */
interface ComputingEvaluator {
    fun evaluateCaps(): Boolean
    fun evaluateCaps(data: KeyData): Boolean
    fun evaluateCharHalfWidth(): Boolean
    fun evaluateKanaKata(): Boolean
    fun evaluateKanaSmall(): Boolean
    fun evaluateEnabled(data: KeyData): Boolean
    fun evaluateVisible(data: KeyData): Boolean
    fun getActiveSubtype(): Subtype
    fun getKeyVariation(): KeyVariation
    fun getKeyboard(): Keyboard
    fun isSlot(data: KeyData): Boolean
    fun getSlotData(data: KeyData): KeyData?
}
