package b9

import com.lantavel.englishkeyboard.activities.SelmeRenActivity

/** Runs the screen's translation request on a worker thread (it blocks on the network). */
class TranslateTask(private val activity: SelmeRenActivity, private val text: String) {
    fun execute() {
        Thread { activity.translateWord(text) }.start()
    }
}
