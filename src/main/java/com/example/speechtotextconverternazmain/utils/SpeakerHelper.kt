package com.example.speechtotextconverternazmain.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Reads text aloud with the system TextToSpeech; a new text cuts off the one still playing. */
class SpeakerHelper(context: Context) {
    private val textToSpeech = TextToSpeech(context) { }

    /** Speaks [text] in the language of [langCode] (a translation code such as "en" or "zh-CN"). */
    fun speakText(text: String, langCode: String) {
        textToSpeech.language = Locale.forLanguageTag(langCode)
        speakText(text)
    }

    /** Speaks [text] in the language last set (the device language at first). */
    fun speakText(text: String) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speaker")
    }

    fun stopSpeaker() {
        textToSpeech.stop()
    }
}
