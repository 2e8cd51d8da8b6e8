package d9

import androidx.annotation.StringRes
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** The ad slots of the speak & translate screen with their ad units: native (Splash) and banner. */
enum class AdType(@StringRes val adUnitId: Int) {
    Splash(R.string.native_splash),
    Banner(R.string.admob_banner_id)
}
