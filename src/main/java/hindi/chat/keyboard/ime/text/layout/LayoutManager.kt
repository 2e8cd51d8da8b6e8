/*
 * Loads layout JSON from assets into TextKeyboards, picks the file by mode, and adds a digit row
 * on top of character layouts when the preference asks for it. computeKeyboardAsync runs on the IO
 * dispatcher and returns a Deferred that TextKeyboardCache can hold; loadKeyboard blocks and
 * parses on the calling thread.
 */
package hindi.chat.keyboard.ime.text.layout

import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.ime.core.Subtype
import hindi.chat.keyboard.ime.text.key.KeyType
import hindi.chat.keyboard.ime.text.keyboard.KeyboardMode
import hindi.chat.keyboard.ime.text.keyboard.TextKey
import hindi.chat.keyboard.ime.text.keyboard.TextKeyData
import hindi.chat.keyboard.ime.text.keyboard.TextKeyboard
import hindi.chat.keyboard.res.AssetManager
import hindi.chat.keyboard.res.FlorisRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds keyboards from the layout files in assets/ime/text. A layout is a JSON array of rows; a
 * row is an array of keys; a key is either a string (a character key) or an object with "code"
 * and optionally "width" (in key widths, default 1) and "type" (a KeyType name, default FUNCTION).
 */
class LayoutManager {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun computeKeyboardAsync(mode: KeyboardMode, subtype: Subtype): Deferred<TextKeyboard> = scope.async {
        val path = when (mode) {
            KeyboardMode.CHARACTERS -> "ime/text/characters/${subtype.layoutMap.characters}.json"
            KeyboardMode.SYMBOLS -> "ime/text/symbols.json"
            KeyboardMode.SYMBOLS2 -> "ime/text/symbols2.json"
            else -> "ime/text/numeric.json"
        }
        val keyboard = loadKeyboard(path, mode)
        if (mode == KeyboardMode.CHARACTERS && Preferences.default().keyboard.numberRow) {
            // The digit row's keys are parsed like string keys, so they get type NUMERIC and width
            // 1.
            TextKeyboard(mode, listOf("1234567890".map { TextKey(parseKey(it.toString())) }) + keyboard.rows)
        } else {
            keyboard
        }
    }

    fun loadKeyboard(path: String, mode: KeyboardMode): TextKeyboard {
        // getOrThrow makes a missing asset throw, which fails the Deferred of
        // computeKeyboardAsync; broken JSON throws the same way.
        val rows = JSONArray(AssetManager.default().loadTextAsset(FlorisRef.assets(path)).getOrThrow())
        return TextKeyboard(mode, (0 until rows.length()).map { r ->
            val row = rows.getJSONArray(r)
            (0 until row.length()).map { k ->
                val key = row.get(k)
                if (key is JSONObject) {
                    // An object key needs "code", and an unknown "type" name makes valueOf throw.
                    // Its label stays empty, so it shows only what the icon set or asString gives.
                    TextKey(
                        TextKeyData(KeyType.valueOf(key.optString("type", KeyType.FUNCTION.name)), key.getInt("code")),
                        key.optDouble("width", 1.0).toFloat(),
                    )
                } else {
                    TextKey(parseKey(key.toString()))
                }
            }
        })
    }

    private fun parseKey(char: String): TextKeyData {
        // Only the first code point counts: "ab" gives the code of "a" but keeps "ab" as its
        // label, and an empty string throws.
        val code = char.codePointAt(0)
        return TextKeyData(if (Character.isDigit(code)) KeyType.NUMERIC else KeyType.CHARACTER, code, char)
    }

    fun onDestroy() {
        // After cancel the scope starts nothing new, and a later computeKeyboardAsync returns an
        // already cancelled Deferred.
        scope.cancel()
    }
}
