package utils

import android.content.Context
import android.speech.tts.TextToSpeech
import com.lantavel.englishkeyboard.application.ApplicationClass
import java.util.Locale

/**
 * The com.lantavel screens' text-to-speech engine, made on first use for the running application.
 * A text asked for before the engine is ready is spoken once it is.
 */
class TextToSpeechHelper private constructor() : TextToSpeech.OnInitListener {
    companion object {
        @JvmStatic
        val instance: TextToSpeechHelper by lazy { TextToSpeechHelper() }
    }

    private var engine: TextToSpeech? = null
    private var engineContext: Context? = null
    private var ready = false
    private var pending: Pair<String, String?>? = null

    /** Speaks [text] in the language of [languageCode] (a translation service code; null keeps the engine's). */
    fun speak(text: String, languageCode: String?) {
        val context = ApplicationClass.appContext
        if (engine == null || engineContext !== context) {
            engine?.shutdown()
            ready = false
            engineContext = context
            engine = TextToSpeech(context, this)
        }
        if (ready) say(text, languageCode) else pending = text to languageCode
    }

    /** While the screen is away (true), the speech in progress stops. */
    fun setSuspended(suspended: Boolean) {
        if (suspended) engine?.stop()
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        val waiting = pending
        pending = null
        if (ready && waiting != null) say(waiting.first, waiting.second)
    }

    private fun say(text: String, languageCode: String?) {
        val engine = engine ?: return
        if (languageCode != null) engine.setLanguage(Locale.forLanguageTag(languageCode))
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "lantavel")
    }
}
