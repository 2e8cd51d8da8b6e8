/*
 * A tool strip view that makes a mic row a speech-to-text trigger for the keyboard. Construction
 * builds an anonymous SpeechRecognition on the board's theme context. Attaching to the window
 * looks up click targets by id, so the inflated layout must already contain layoutMicIcon,
 * micIconTools and settings_kb. A mic tap starts listening only when RECORD_AUDIO is granted to
 * the board, and otherwise shows a toast. Recognized results are committed into the active editor,
 * and end of speech or an error stops listening.
 */
package hindi.chat.keyboard.ime.tools

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import hindi.chat.keyboard.R
import hindi.chat.keyboard.ime.core.FlorisBoard
import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.mic.SpeechRecognition

class ToolsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val florisBoard: FlorisBoard? = FlorisBoard.getInstanceOrNull()
    var textInputManager: TextInputManager = TextInputManager.getInstance()
    var speechRecognition: SpeechRecognition? = null
/**
 * This is a getter, so each access calls Preferences.default() again instead of holding one
 * instance.
 */
private val prefs get() = Preferences.default()

    init {
        initSpeechRecognition()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val layoutMicIcon: LinearLayout = findViewById(R.id.layoutMicIcon)
        layoutMicIcon.setOnClickListener {
            // The permission is checked against the board on every tap, so granting it later in
            // settings takes effect without recreating the view.
            if (this@ToolsMenuView.florisBoard != null &&
                this@ToolsMenuView.florisBoard.checkCallingOrSelfPermission(RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            ) {
                speechRecognition?.listenSpeech { findViewById<ImageView>(R.id.micIconTools).apply {
                    setImageResource(R.drawable.mic_rounded_new_orange)
                } }
            } else {
                Toast.makeText(
                    this@ToolsMenuView.florisBoard,
                    "Please Enable permission from app settings",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        val settingsKb: LinearLayout = findViewById(R.id.settings_kb)

        settingsKb.setOnClickListener {

        }
    }

                    private fun initSpeechRecognition() {
                        // Requires a board instance with a non-null themeContext at construction
                        // time; otherwise the !! throws NullPointerException from the init block.
                        speechRecognition = object : SpeechRecognition(this.florisBoard?.themeContext!!) {
                            override fun onResults(results: Bundle) {
                                // Passes the current translation preference and the fixed codes
                                // "en" and "bn"; the lambda receives the text that comes back.
                                speechRecognition?.getResultFromBundle(
                                    results, prefs.keyboard.translation, "en",
                                    "bn"
                                ) { text ->
                                    // Insert the recognized text into the active editor
                                    florisBoard?.activeEditorInstance?.commitText(text)
                                }
                            }

                            override fun onBeginningOfSpeech() {

                            }

                            override fun onEndOfSpeech() {
                                // End of speech and any error both call stopListen.
                                speechRecognition?.stopListen()

                            }

                            override fun onError(error: Int) {
                                speechRecognition?.stopListen()
                            }
                        }
                    }


}
