package d9

import androidx.annotation.StringRes
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** The native ad slots with their ad units; ads.AdPlacement and admanager.AdPlacement name this enum. */
enum class AdPlacement(@StringRes val adUnitId: Int) {
    Splash(R.string.native_splash),
    History(R.string.native_history),
    Keyboard(R.string.native_keyboard),
    Notification(R.string.native_notification),
    SpeechToText(R.string.native_speech_to_text),
    TextOnPhotoHome(R.string.native_text_on_photo_home),
    TextOnPhotoSave(R.string.native_text_on_photo_save)
}
