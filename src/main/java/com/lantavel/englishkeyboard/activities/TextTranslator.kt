package com.lantavel.englishkeyboard.activities

/** Runs TestActivity's translation request on a worker thread (it blocks on the network). */
class TextTranslator(private val activity: TestActivity, private val text: String) {
    fun execute() {
        Thread { activity.requestTranslation(text) }.start()
    }
}
