/*
 * Plays the system key sound effects through AudioManager; with no audio service, nothing plays.
 */
package hindi.chat.keyboard.ime.core

import android.content.Context
import android.media.AudioManager
import hindi.chat.keyboard.ime.keyboard.KeyData

/** The click sound of key presses. */
class InputFeedbackManager(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    fun keyPress() {
        audioManager?.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }

    fun keyRepeatedAction(data: KeyData) {
        // Key code -5 gets the delete sound, and every other code gets the click.
        audioManager?.playSoundEffect(if (data.code == -5) AudioManager.FX_KEYPRESS_DELETE else AudioManager.FX_KEY_CLICK)
    }
}
