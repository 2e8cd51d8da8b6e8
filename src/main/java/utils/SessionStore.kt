package utils

import android.speech.tts.TextToSpeech
import com.lantavel.englishkeyboard.application.ApplicationClass
import java.util.Locale

/**
 * State shared by the com.lantavel screens (helpers.SessionStore is the same store): whether a
 * screen of the app is active (its screens turn it off when they are left or paused, on when
 * destroyed) and the voice that speaks texts aloud.
 */
class SessionStore private constructor() : TextToSpeech.OnInitListener {
    companion object {
        private val store by lazy { SessionStore() }

        @JvmStatic
        fun getInstance() = store

        @JvmStatic
        fun instance() = store
    }

    var isAppActive = true
        private set
    var hasPendingAd = false
        private set
    private var tts: TextToSpeech? = null
    private var ready = false
    private var pending: (() -> Unit)? = null

    fun setAppActive(active: Boolean) {
        isAppActive = active
    }

    @JvmOverloads
    fun clearPendingAd(pending: Boolean = false) {
        hasPendingAd = pending
    }

    /** Speaks [text] in [language] (a language tag such as "en" or "hi-IN"), once the voice is ready. */
    fun speakText(text: String, language: String) {
        val say = {
            tts?.language = Locale.forLanguageTag(language)
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speakText")
        }
        if (tts == null) tts = TextToSpeech(ApplicationClass.appContext, this)
        if (ready) say() else pending = { say() }
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        if (ready) pending?.invoke()
        pending = null
    }
}
