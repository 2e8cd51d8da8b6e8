/*
 * Builds and shows an alert asking whether to leave.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** Asked on back from home: leave the app, or stay. */
class ExitDialog(private val activity: Activity) {
    fun show() {
        // finishAffinity closes this activity and those below it with the same affinity. A null
        // negative listener just dismisses the dialog.
        AlertDialog.Builder(activity)
            .setTitle(R.string.exit_title)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.exit_yes) { _, _ -> activity.finishAffinity() }
            .setNegativeButton(R.string.exit_no, null)
            .show()
    }
}
