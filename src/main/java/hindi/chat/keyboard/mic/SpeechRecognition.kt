package hindi.chat.keyboard.mic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import hindi.chat.keyboard.mvvm.repository.Translation

/**
 * Speech typing through the platform SpeechRecognizer. Subclasses handle the results, the start
 * and end of speech and errors.
 */
abstract class SpeechRecognition(private val context: Context) : RecognitionListener {
    private var recognizer: SpeechRecognizer? = null

    /** Starts listening; [onStarted] runs once the recogniser has been asked to listen. */
    fun listenSpeech(onStarted: () -> Unit) {
        recognizer?.destroy()
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        recognizer = SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(this)
            it.startListening(intent)
        }
        onStarted()
    }

    /** Stops recording; the results of what was heard still arrive. */
    fun stopListen() {
        recognizer?.stopListening()
    }

    /**
     * Hands the best recognised text to [onText], translated from [from] to [to] first when
     * [translate] is on. Nothing is handed on when nothing was recognised.
     */
    fun getResultFromBundle(results: Bundle?, translate: Boolean, from: String, to: String, onText: (String) -> Unit) {
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (text.isNullOrEmpty()) return
        if (translate) {
            Translation.runTranslation(text, from, to, onText)
        } else {
            onText(text)
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
