package com.selmeren.voicetyping.translator.speech.stt.tts.constant

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Reading text aloud for the screens that speak, and the store page for rating. */
class Constants {
    lateinit var tts: TextToSpeech

    fun ttsInitialization(context: Context) {
        tts = TextToSpeech(context) { }
    }

    /** Speaks [text] in the language of [langCode] (e.g. "es"), instead of what was being said. */
    fun forSpeak(text: String, langCode: String, context: Context) {
        tts.language = Locale(langCode)
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    companion object {
        /** The language the voice search listens in. */
        var inputLanguageCode = "en"

        /** Opens the app's page in the store app, or on the web when there is no store app. */
        @JvmStatic
        fun rateUs(activity: Activity) {
            val id = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
            }
        }
    }
}
